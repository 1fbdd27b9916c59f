/*
 * Small UI lookups keyed by numbers: formatting a value to at most one decimal place, building a
 * level badge background, resolving level and noble icons, and checking whether a message has
 * visible text. Each function is independent and keeps no state.
 */
package app.svga

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.ixririo.yyds.room.R.mipmap
import java.text.DecimalFormat
import density.DensityUtils.dp

object UiHelper {

    /**
     * The #.# pattern drops trailing zeros, so 3.0 gives "3". With DecimalFormat's default
     * half-even rounding, 3.25 gives "3.2".
     */
    fun formatNumber(tagValue: Double): String {
        val format = "#.#"
        val decimalFormat = DecimalFormat(format)
        return decimalFormat.format(tagValue)
    }

    fun getLevelDrawable(level: Int): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        // Levels fall into bands of four, and each band has its own left-to-right gradient.
        // Anything outside 1..16, including zero and negative values, falls to else, which uses
        // the same colors as 1..4. The corner radius is 14 dp in every branch.
        when (level) {
            in 1..4 -> {
                gradientDrawable.colors = intArrayOf(Color.parseColor("#FFFEE3BB"), Color.parseColor("#FFF9BD6B"))
                gradientDrawable.cornerRadius = dp(14).toFloat()
            }

            in 5..8 -> {
                gradientDrawable.colors = intArrayOf(Color.parseColor("#FFFEA7A7"), Color.parseColor("#FFF66161"))
                gradientDrawable.cornerRadius = dp(14).toFloat()
            }

            in 9..12 -> {
                gradientDrawable.colors = intArrayOf(Color.parseColor("#FF4A4AF9"), Color.parseColor("#FF843DFF"))
                gradientDrawable.cornerRadius = dp(14).toFloat()
            }

            in 13..16 -> {
                gradientDrawable.colors = intArrayOf(Color.parseColor("#FFF9BE6E"), Color.parseColor("#FFF66161"))
                gradientDrawable.cornerRadius = dp(14).toFloat()
            }

            else -> {
                gradientDrawable.colors = intArrayOf(Color.parseColor("#FFFEE3BB"), Color.parseColor("#FFF9BD6B"))
                gradientDrawable.cornerRadius = dp(14).toFloat()
            }
        }
        return gradientDrawable
    }

    fun getLevelIconId(context: Context, level: Int): Int {
        // Looks the icon up by name at runtime, so level 7 asks for rm_icon_level7; getIdentifier
        // returns 0 when no such mipmap exists.
        val resId = context.resources.getIdentifier("rm_icon_level$level", "mipmap", context.packageName)
        return resId
    }

    /**
     * Grades 1 to 7 map to their own icon; any other grade returns 0, which is not a valid
     * resource id.
     */
    fun getNobleIconRes(grade: Int): Int {
        return when (grade) {
            1 -> mipmap.rm_icon_noble_1
            2 -> mipmap.rm_icon_noble_2
            3 -> mipmap.rm_icon_noble_3
            4 -> mipmap.rm_icon_noble_4
            5 -> mipmap.rm_icon_noble_5
            6 -> mipmap.rm_icon_noble_6
            7 -> mipmap.rm_icon_noble_7
            else -> 0
        }
    }

    /**
     * Returns false for empty text, text made only of spaces, or exactly one newline, tab or
     * carriage return. Mixed whitespace, such as a space followed by a newline, counts as visible.
     */
    fun hasVisibleText(msg: String): Boolean {
        if (TextUtils.isEmpty(msg)) return false
        if (msg.matches("^[ ]+$".toRegex())) return false
        return if (TextUtils.equals(msg, "\n")) {
            false
        } else if (TextUtils.equals(msg, "\t")) {
            false
        } else !TextUtils.equals(msg, "\r")
    }
}
