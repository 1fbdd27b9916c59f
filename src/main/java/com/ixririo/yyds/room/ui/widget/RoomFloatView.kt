/*
 * Floating room bubble: inflates its layout into this FloatDragLayout and finds the cover, close
 * button and wave views. It exposes setters for click listeners and the cover image, and a hit
 * test on the close button that the float helper uses to tell taps apart.
 */
package com.ixririo.yyds.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.util.LogUtils as AppLogger
import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.room.R

class RoomFloatView : FloatDragLayout {
    /**
     * With a non-null root, View.inflate attaches the layout and returns this view itself, so
     * listeners on rootView belong to the whole bubble.
     */
    private val rootView: View = View.inflate(context, R.layout.rm_layout_room_float_view, this)
    private val coverView: ImageView = rootView.findViewById(R.id.iv_room_float_cover)
    private val closeView: ImageView = rootView.findViewById(R.id.iv_room_float_close)

    private val waveView: View = rootView.findViewById(R.id.rm_wave_view)


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun setSpeaking(speaking: Boolean) {
    }

    /**
     * 点击事件
     */
    public fun setClickListener(listener: OnClickListener) {
        rootView.setOnClickListener(listener)
    }

    /**
     * 点击事件
     */
    public fun setCloseListener(listener: OnClickListener) {
        closeView.setOnClickListener(listener)
    }


    fun setCover(url: String?) {
        AppLogger.debug("cover=${url}")
        ImageLoader.getInstance().displayImageOnce(url, coverView)
    }

    fun isInsideClose(x: Float, y: Float): Boolean {
        // 获取closeView在窗口中的坐标和尺寸
        val location = IntArray(2)
        closeView.getLocationInWindow(location)
        // Bounds are inclusive and use window coordinates with measured sizes. A button at (900,
        // 200) measuring 48 by 48 accepts x from 900 to 948 and y from 200 to 248.
        return x >= location[0] && x <= location[0] + closeView.measuredWidth && y >= location[1] && y <= location[1] + closeView.measuredHeight
    }
}
