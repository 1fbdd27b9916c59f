/*
 * Gives callers a chainable Builder over EasyFloat's own builder. Each setter forwards its
 * arguments and returns the same Builder, and show() ends the chain by handing back whatever
 * EasyFloat's show returns. Click, result and touch callbacks are set inside setListeners' block,
 * where each setter registers one callback on that same wrapped builder. isShowing and dismiss
 * find a window only by the tag passed to setTag.
 */
package app.floating

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

/**
 * The app's wrapper over EasyFloat: builds a float window on an activity and finds or dismisses it
 * by tag.
 */
object FloatController {
    /**
     * Each call wraps a fresh EasyFloat builder for the activity, so settings from one window do
     * not carry over to the next.
     */
    fun create(activity: Activity) = Builder(EasyFloat.with(activity))

    fun isShowing(tag: String) = EasyFloat.isShow(tag)

    fun dismiss(tag: String, force: Boolean) = EasyFloat.dismiss(tag, force)

    class Builder(private val builder: EasyFloat.Builder) {
        fun setLayout(view: View, invokeView: (View) -> Unit) = apply { builder.setLayout(view, invokeView) }

        fun setShowPattern(showPattern: ShowPattern) = apply { builder.setShowPattern(showPattern) }

        fun setDragEnable(dragEnable: Boolean) = apply { builder.setDragEnable(dragEnable) }

        fun setTag(tag: String) = apply { builder.setTag(tag) }

        fun setSidePattern(sidePattern: SidePattern) = apply { builder.setSidePattern(sidePattern) }

        // Both offsets default to 0, so setGravity(gravity) alone places the window at the
        // gravity's spot with no shift.
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply { builder.setGravity(gravity, offsetX, offsetY) }

        fun setListeners(block: Listeners.() -> Unit) = apply { Listeners(builder).block() }

        fun show() = builder.show()
    }

    /** setOnTouchDown gets every touch, setOnTouchUp each move of a drag. */
    class Listeners(private val builder: EasyFloat.Builder) {
        fun setOnClick(action: (View) -> Unit) {
            builder.registerCallback { click(action) }
        }

        fun setOnDoubleClick(action: (View) -> Unit) {
            builder.registerCallback { doubleClick(action) }
        }

        fun setOnResult(action: (Boolean, String?, View?) -> Unit) {
            builder.registerCallback { createResult(action) }
        }

        fun setOnTouchDown(action: (View, MotionEvent) -> Unit) {
            builder.registerCallback { touchEvent(action) }
        }

        fun setOnTouchUp(action: (View, MotionEvent) -> Unit) {
            builder.registerCallback { drag(action) }
        }
    }
}
