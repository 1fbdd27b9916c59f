package app.util

/**
 * Which navigation-bar settings DeviceUtils.hasNavigationBar consults. Each setting reads 0 where
 * the system does not have it, so every check stays on.
 */
object NavBarRules {

    fun checkMinimized(): Boolean = true

    fun checkForceFsg(): Boolean = true

    fun checkGesture(): Boolean = true
}
