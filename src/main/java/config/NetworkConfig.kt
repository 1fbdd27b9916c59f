package config

/**
 * The room plugin's network setting, set once when the app starts: whether network debugging
 * (request logging against test servers) is on.
 */
object NetworkConfig {
    var isDebug = false
        private set

    fun configure(debug: Boolean) {
        isDebug = debug
    }
}
