/*
 * Shows a room notice in a fixed-size popup with a transparent background, and lets its text
 * scroll when the notice is long. The constructor inflates the binding and sets the size and touch
 * flags. setNotice stores the text and shows it. showAtLocation writes the stored text again just
 * before the window appears, so the latest setNotice value is the one displayed.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import density.DensityUtils
import com.ixririo.yyds.room.databinding.RmPopRoomNoticeBinding

class RoomNoticePopup(context: Context?) : PopupWindow(context) {
    var context: Context?
    val popupWidth = DensityUtils.dp(179)
    val popupHeight = DensityUtils.dp(172)
    lateinit var binding: RmPopRoomNoticeBinding
    var noticeText: String? = null

    init {
        this.context = context
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RmPopRoomNoticeBinding.inflate(LayoutInflater.from(context))
        contentView = binding!!.root
        // The scrolling movement method lets the text view scroll its content inside the fixed
        // popup height instead of being cut off.
        binding!!.tvNotice.movementMethod = ScrollingMovementMethod.getInstance()
        width = popupWidth
        height = popupHeight
        isOutsideTouchable = true
        isTouchable = true
        // Focusable and outside-touchable together, with the background set above, let a touch
        // outside the window close the popup.
        isFocusable = true
    }

    fun setNotice(notice: String?) {
        noticeText = notice
        binding!!.tvNotice.text = noticeText
        // A null notice clears the text but leaves the height as it was.
        if (noticeText != null) {
            adjustHeight(noticeText)
        }
    }

    private fun adjustHeight(text: String?) {
        val paint = TextPaint()
        paint.textSize = DensityUtils.dp(10).toFloat()
        val layout = StaticLayout(
            text,
            paint,
            popupWidth - DensityUtils.dp(20),
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0f,
            false
        )
        // Any non-null notice sets the height to popupHeight less 20 dp, so 172 dp becomes 152 dp.
        height = popupHeight - DensityUtils.dp(20)
    }

    override fun showAtLocation(parent: View?, gravity: Int, xOff: Int, yOff: Int) {
        binding!!.tvNotice.text = noticeText
        super.showAtLocation(parent, gravity, xOff, yOff)
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }
}
