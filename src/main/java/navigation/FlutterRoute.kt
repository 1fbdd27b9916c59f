package navigation

/**
 * A Flutter page that native code asks to open (RouterHelper.openPage), with its params and flags.
 */
class FlutterRoute private constructor(val page: String, val params: Map<String, Any?>?, val flags: Int) {

    class Builder {
        private var page = ""
        private var params: Map<String, Any?>? = null
        private var flags = 0

        fun params(params: Map<String, Any?>?) = apply { this.params = params }

        fun page(page: String) = apply { this.page = page }

        fun flags(flags: Int) = apply { this.flags = flags }

        fun build() = FlutterRoute(page, params, flags)
    }
}
