package statusbar

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat

/**
 * An activity's status bar: immersive layout (content drawn under the bar) and the bar's colour.
 */
class StatusBarConfig(private val activity: Activity) {

    fun setImmersive(immersive: Boolean) {
        val decorView = activity.window.decorView
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility =
            if (immersive) decorView.systemUiVisibility or flags else decorView.systemUiVisibility and flags.inv()
    }

    fun setStatusBarColor(colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
