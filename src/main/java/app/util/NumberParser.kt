package app.util

import android.text.Editable

/**
 * Turns the texts of the gift flow into numbers: a user's ID as the gift-value endpoint takes it,
 * and the gift count typed in the count dialog. A text that is not a number gives 0.
 */
object NumberParser {
    fun parseUserId(userId: String?): Long = userId?.trim()?.toLongOrNull() ?: 0L

    fun parseCount(text: Editable?): Int = text?.toString()?.trim()?.toIntOrNull() ?: 0
}
