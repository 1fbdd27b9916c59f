package density

import android.content.res.Resources

/**
 * Converts dp to pixels at the screen's density. Callers use it as dp, dip2px, dp2px and dpToPx.
 */
object DensityUtils {

    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dip2px(value: Int): Int = dp(value)

    fun dp2px(value: Int): Int = dp(value)

    fun dpToPx(value: Int): Int = dp(value)
}
