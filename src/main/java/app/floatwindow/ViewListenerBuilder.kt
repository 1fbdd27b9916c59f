/*
 * Collects optional view callbacks through a Kotlin DSL. configure runs the given block against a
 * fresh ListenerBuilder and stores the result in builder, whose setter functions save each lambda
 * in a property that outside code can read but not write. Code reading builder must call configure
 * first, since the lateinit property throws until then. Callbacks the block never sets stay null.
 */
package app.floatwindow

import android.view.MotionEvent
import android.view.View

/**
 * 通用监听器构建器.
 */
class ViewListenerBuilder {

    /**
     * Replaced whole on each configure call, so callbacks from an earlier call are dropped.
     */
    lateinit var builder: ListenerBuilder

    inner class ListenerBuilder {
        var onResult: ((isSuccess: Boolean, message: String, result: View) -> Unit)? = null
            private set
        var onClick: ((view: View) -> Unit)? = null
            private set
        var onLongClick: ((view: View) -> Unit)? = null
            private set
        /**
         * onLongClick and onCancel have no setter function, so they stay null.
         */
        var onCancel: (() -> Unit)? = null
            private set
        var onTouchDown: ((view: View, event: MotionEvent) -> Unit)? = null
            private set
        var onTouchUp: ((view: View, event: MotionEvent) -> Unit)? = null
            private set
        var onDoubleClick: ((view: View) -> Unit)? = null
            private set

        fun onResult(action: (isSuccess: Boolean, message: String, result: View) -> Unit) {
            onResult = action
        }

        fun onTouchUp(action: (view: View, event: MotionEvent) -> Unit) {
            onTouchUp = action
        }

        fun onDoubleClick(action: (view: View) -> Unit) {
            onDoubleClick = action
        }

        fun onClick(action: (view: View) -> Unit) {
            onClick = action
        }

        fun onTouchDown(action: (view: View, event: MotionEvent) -> Unit) {
            onTouchDown = action
        }
    }

    fun configure(builder: ListenerBuilder.() -> Unit) {
        this.builder = ListenerBuilder().apply(builder)
    }
}
