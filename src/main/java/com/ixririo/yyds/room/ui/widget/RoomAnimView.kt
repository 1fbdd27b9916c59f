/*
 * Shows SVGA animations and stops the animation, with the clear flag set, whenever the view leaves
 * its window. Each of the three constructors finishes by calling resetState.
 */
package com.ixririo.yyds.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import java.util.LinkedList

class RoomAnimView : SVGAImageView {
    val callbacks: Map<String, Any> = LinkedHashMap()
    val pendingQueue = LinkedList<String>()

    constructor(context: Context) : super(context) {
        resetState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping on detach means a playing animation does not keep running after the view is
        // removed from the screen.
        stopAnimation(true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        resetState()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        resetState()
    }

    fun resetState() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
