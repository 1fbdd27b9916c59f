/*
 * Makes a floating view, placed through WindowManager, draggable by touch. It intercepts a gesture
 * from its children once the finger moves past the touch slop. From then on it moves the window
 * with the finger. On release it snaps the window to the nearer side and keeps it vertically
 * inside the screen. The dragging flag is shared by onInterceptTouchEvent and onTouchEvent. It is
 * cleared in a posted call after the release.
 */
package com.ixririo.yyds.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import kotlin.math.abs
import app.statusbar.StatusBarUtils

open class FloatDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 是否已拖动
     */
    private var dragging = false
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Distance in pixels a finger must move from the down point before the gesture counts as a
     * drag.
     */
    private var touchSlop: Int = 0
    private lateinit var mWindowManager: WindowManager
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Screen size is read once in init and bounds the snap position in snapToEdge.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stays null unless the view was added with WindowManager.LayoutParams, in which case
        // updatePosition and snapToEdge do nothing.
        layoutParams = getLayoutParams() as? WindowManager.LayoutParams
    }

    /**
     * 跟着手指移动
     */
    fun updatePosition(event: MotionEvent) {
        layoutParams?.let {
            it.x = (event.rawX).toInt()
            it.y = (event.rawY).toInt()
            mWindowManager.updateViewLayout(this@FloatDragLayout, it)
        }
    }

    /**
     * 松开手指后，浮窗自动吸附到较近的左侧或右侧，纵向限制在状态栏以下、屏幕以内
     */
    fun snapToEdge(event: MotionEvent) {
        // With screenWidth 1080 and width 200, a release at rawX 300 gives x 100, and one at rawX
        // 800 gives x 980.
        val width = measuredWidth
        // The side the finger is released on picks the left or right edge.
        val x = if (event.rawX < screenWidth / 2f) {
            (width / 2 + 0f).toInt() // 左侧
        } else {
            (screenWidth - width / 2).toInt() // 右侧
        }
        // With measuredHeight 200 and a 60px status bar, y is clamped between 160 and screenHeight
        // - 100.
        val y = event.rawY.toInt()
                .coerceAtLeast(measuredHeight / 2 + StatusBarUtils.getStatusBarHeight(context))
                .coerceAtMost(screenHeight - measuredHeight / 2)
        layoutParams?.let {
            it.x = x
            it.y = y
            mWindowManager.updateViewLayout(this@FloatDragLayout, it)
        }
    }

    /**
     * 重置拖动状态
     */
    private fun resetDragging() {
        dragging = false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return dragging
        }
        // A down arriving while the posted reset has not yet run does not record a new start
        // point.
        if (event.action == MotionEvent.ACTION_DOWN && dragging) {
            return super.onInterceptTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Slop is measured from the down point in screen coordinates. Once it is exceeded,
                // returning true takes later events from the children, so onTouchEvent moves the
                // window.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return dragging
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                updatePosition(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                snapToEdge(event)
                // The reset is posted rather than run here, so this up or cancel event still
                // returns true.
                post { resetDragging() }
            }
        }
        return dragging
    }


}
