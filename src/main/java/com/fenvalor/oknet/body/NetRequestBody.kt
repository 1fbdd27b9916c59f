package com.fenvalor.oknet.body

/**
 * 请求参数<br/>
 * desc:body()以表单提交，jsonBody()以JSON提交；GET请求的参数都放在url的query中
 */
class NetRequestBody private constructor(val json: Boolean) {

    companion object {
        fun body(): NetRequestBody = NetRequestBody(false)

        fun jsonBody(): NetRequestBody = NetRequestBody(true)
    }

    val params: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Keys whose form values are already URL-encoded and go out as they are.
     */
    val encodedKeys: MutableSet<String> = HashSet()

    /**
     * A null value is left out. encoded applies to form bodies: true sends the value as it is,
     * false (the default) URL-encodes it.
     */
    @JvmOverloads
    fun param(key: String, value: Any?, encoded: Boolean = false): NetRequestBody = apply {
        if (value != null) {
            params[key] = value
            if (encoded) encodedKeys.add(key) else encodedKeys.remove(key)
        }
    }
}
