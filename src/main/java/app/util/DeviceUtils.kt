/*
 * Reads device facts: the app's version name and whether a visible navigation bar is present.
 * hasNavigationBar first requires a nonzero system navigation bar height. It then lets three
 * settings veto the bar: the minimized flag, forced full-screen gesture and gesture navigation.
 * Each veto applies only when its NavBarRules check returns true. If none applies, it compares the
 * real display size with the usable size.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

object DeviceUtils {

    /**
     * A null context yields an empty string instead of querying the package manager for this app's
     * own package info.
     */
    fun getVersionName(context: Context?): String {
        context?.let {
            return it.packageManager.getPackageInfo(it.packageName, 0).versionName
        }
        return ""
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        // getIdentifier returns 0 when the framework has no such dimension, so the height falls
        // back to 0 pixels.
        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier)
        }
        return 0
    }

    fun hasNavigationBar(context: Context): Boolean {
        // A zero height means no bar at all, so none of the settings are read in that case.
        if (getNavigationBarHeight(context) != 0) {
            // Each settings read happens only after its NavBarRules check passes; the first veto
            // that matches returns false at once.
            if (NavBarRules.checkMinimized() && isNavBarMinimized(context)) {
                return false
            }
            if (NavBarRules.checkForceFsg() && isForceFsgNavBar(context)) {
                return false
            }
            if (NavBarRules.checkGesture() && isGestureNavEnabled(context)) {
                return false
            }
            return hasNavigationBarByMetrics(context)
        }
        return false
    }

    fun hasNavigationBarByMetrics(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val displayMetrics =
            DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        val fullDisplayHeight: Int = displayMetrics.heightPixels
        val fullDisplayWidth: Int = displayMetrics.widthPixels
        val metrics =
            DisplayMetrics()
        display.getMetrics(metrics)
        val usableDisplayHeight: Int = metrics.heightPixels
        val usableDisplayWidth: Int = metrics.widthPixels
        // The longer usable side picks the axis the bar is assumed to occupy. If usable size plus
        // bar height exceeds the real size, the bar cannot fit there. For example, real height
        // 2400, usable 2330 and bar 130 give 2460 > 2400, so the result is false.
        if (usableDisplayHeight > usableDisplayWidth) {
            if (usableDisplayHeight + getNavigationBarHeight(context) > fullDisplayHeight) {
                return false
            }
        } else if (usableDisplayWidth + getNavigationBarHeight(context) > fullDisplayWidth) {
            return false
        }
        // Otherwise any gap between real and usable size counts as a bar. With real height 2400,
        // usable 2270 and bar 130, the gap is 130, so the result is true; equal sizes give false.
        return fullDisplayWidth - usableDisplayWidth > 0 || fullDisplayHeight - usableDisplayHeight > 0
    }

    fun isNavBarMinimized(context: Context): Boolean {
        // A missing setting defaults to 0 and reads as false; any nonzero value reads as true.
        return Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) != 0
    }

    fun isForceFsgNavBar(context: Context): Boolean {
        return Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) != 0
    }

    fun isGestureNavEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", 0) != 0
    }
}
