/*
 * Stand-in for EasyFloat's float window manager (com.github.princekin-f:EasyFloat, not served by
 * any registry here). with(activity) builds a float: show() adds the given view, wrapped in a
 * draggable frame, on top of the activity's content at the given gravity and offsets, and reports
 * createResult. Dragging moves it within the content and, when the drag ends, sticks it to the
 * side its SidePattern names. Every touch goes to touchEvent (in window coordinates, as from the
 * library's own float window), each move of a drag to drag, a tap
 * to click and a second tap within the double-tap timeout also to doubleClick. Floats are kept by
 * tag: isShow(tag) and dismiss(tag). No system (overlay) windows and no enter/exit animations.
 */
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

/**
 * Unlike the library, a float here is a child view of one activity's content rather than a window
 * of its own. So it is forgotten once that activity is destroyed or the view detaches. Sticking to
 * a side after a drag happens in one jump, where the library animates the float to the edge.
 */
object EasyFloat {
    private const val DEFAULT_TAG = "default"
    private val floats = HashMap<String, FloatWindow>()

    /**
     * Takes an Activity, where the library's with takes any Context, because a float here needs
     * that activity's content view to sit in.
     */
    fun with(activity: Activity) = Builder(activity)

    fun isShow(tag: String?): Boolean {
        val key = tag ?: DEFAULT_TAG
        val window = floats[key] ?: return false
        if (window.activity.isDestroyed) floats.remove(key)
        return !window.activity.isDestroyed
    }

    fun dismiss(tag: String?, force: Boolean) {
        // force is ignored; in the library it skips the exit animation, which this stub never
        // plays anyway.
        val window = floats.remove(tag ?: DEFAULT_TAG) ?: return
        (window.parent as? ViewGroup)?.removeView(window)
    }

    class Builder internal constructor(private val activity: Activity) {
        private var view: View? = null
        private var invokeView: ((View) -> Unit)? = null
        private var sidePattern: SidePattern? = null
        private var tag: String? = null
        private var dragEnable = true
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private val callbacks = FloatCallbacks()

        fun setLayout(view: View, invokeView: ((View) -> Unit)?) = apply {
            this.view = view
            this.invokeView = invokeView
        }

        /** Only CURRENT_ACTIVITY exists here. */
        fun setShowPattern(showPattern: ShowPattern) = this

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setGravity(gravity: Int, offsetX: Int, offsetY: Int) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun registerCallback(builder: FloatCallbacks.() -> Unit) = apply { callbacks.builder() }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            val view = view
            val content = activity.findViewById<ViewGroup?>(android.R.id.content)
            val failure = when {
                view == null -> "no layout set"
                content == null || activity.isFinishing || activity.isDestroyed -> "the activity can't show a float"
                isShow(key) -> "a float tagged $key is showing"
                else -> null
            }
            if (failure != null) {
                callbacks.createResult?.invoke(false, failure, null)
                return
            }
            (view!!.parent as? ViewGroup)?.removeView(view)
            val window = FloatWindow(activity, view, sidePattern, dragEnable, callbacks)
            content!!.addView(window, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
            window.translationX = offsetX.toFloat()
            window.translationY = offsetY.toFloat()
            floats[key] = window
            window.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    if (floats[key] === window) floats.remove(key)
                }
            })
            invokeView?.invoke(view)
            callbacks.createResult?.invoke(true, null, view)
        }
    }

    /** What a float reports; set in registerCallback { ... }. */
    class FloatCallbacks {
        internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var touchEvent: ((View, MotionEvent) -> Unit)? = null
        internal var drag: ((View, MotionEvent) -> Unit)? = null
        internal var click: ((View) -> Unit)? = null
        internal var doubleClick: ((View) -> Unit)? = null

        fun createResult(action: (Boolean, String?, View?) -> Unit) { createResult = action }
        fun touchEvent(action: (View, MotionEvent) -> Unit) { touchEvent = action }
        fun drag(action: (View, MotionEvent) -> Unit) { drag = action }
        fun click(action: (View) -> Unit) { click = action }
        fun doubleClick(action: (View) -> Unit) { doubleClick = action }
    }

    @SuppressLint("ViewConstructor")
    private class FloatWindow(
        val activity: Activity,
        private val content: View,
        private val sidePattern: SidePattern?,
        private val dragEnable: Boolean,
        private val callbacks: FloatCallbacks,
    ) : FrameLayout(activity as Context) {
        private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
        private var downRawX = 0f
        private var downRawY = 0f
        private var startX = 0f
        private var startY = 0f
        private var dragging = false
        private var lastClickTime = 0L

        init {
            addView(content, content.layoutParams ?: LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            // The library's float is a window of its own: its touches come in window coordinates.
            val origin = IntArray(2).also { getLocationInWindow(it) }
            val inWindow = MotionEvent.obtain(event).apply { offsetLocation(origin[0].toFloat(), origin[1].toFloat()) }
            callbacks.touchEvent?.invoke(content, inWindow)
            inWindow.recycle()
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    startX = translationX
                    startY = translationY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    if (dragEnable && !dragging && dx * dx + dy * dy > touchSlop * touchSlop) {
                        dragging = true
                        val cancel = MotionEvent.obtain(event)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                    if (dragging) {
                        moveTo(startX + dx, startY + dy)
                        callbacks.drag?.invoke(content, event)
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (dragging) {
                        dragging = false
                        stickToSide()
                        return true
                    }
                    super.dispatchTouchEvent(event)
                    callbacks.click?.invoke(content)
                    if (event.eventTime - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastClickTime = 0L
                        callbacks.doubleClick?.invoke(content)
                    } else {
                        lastClickTime = event.eventTime
                    }
                    return true
                }
            }
            super.dispatchTouchEvent(event)
            return true
        }

        /** Keeps the float inside its parent. */
        private fun moveTo(x: Float, y: Float) {
            val parent = parent as? View ?: return
            translationX = x.coerceIn(-left.toFloat(), maxOf(-left, parent.width - right).toFloat())
            translationY = y.coerceIn(-top.toFloat(), maxOf(-top, parent.height - bottom).toFloat())
        }

        /**
         * The float moves straight to the edge in one step, while the library slides it there
         * after the drag ends.
         */
        private fun stickToSide() {
            val parent = parent as? View ?: return
            when (sidePattern) {
                SidePattern.RESULT_RIGHT -> translationX = (parent.width - right).toFloat()
                null -> {}
            }
        }
    }
}
