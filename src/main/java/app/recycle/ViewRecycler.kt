/*
 * Releases drawables from a finished activity's view tree. recycleIfFinished checks the activity's
 * state, and recycleViews then descends through nested ViewGroups. For every leaf view it clears
 * the background, and for ImageViews it also clears the image drawable.
 */
package app.recycle

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 视图回收管理器，用于回收视图资源，释放内存。
 */

object ViewRecycler {

    fun recycleIfFinished(activity: Activity?) {
        activity?.let {
            // Acts only when the activity is finishing or already destroyed; otherwise the view
            // tree is left untouched.
            if (it.isFinishing || it.isDestroyed) {
                val decorView: View = activity.window.decorView.findViewById(android.R.id.content)
                recycleViews(decorView as ViewGroup)
            }
        }
    }

    fun recycleViews(parent: View) {
        // The cast throws ClassCastException if parent is not a ViewGroup, so only containers may
        // be passed in.
        val parentView = parent as ViewGroup
        val childCount = parentView.childCount
        for (i in 0 until childCount) {
            val child = parentView.getChildAt(i)
            // ViewGroups themselves keep their backgrounds; only leaf children lose their
            // backgrounds and images.
            when (child) {
                is ViewGroup -> {
                    recycleViews(child)
                }
                else -> {
                    if (child.background != null) {
                        if (child.background is BitmapDrawable) {
                        }
                        child.background = null
                    }
                    if (child is ImageView) {
                        if (child.drawable is BitmapDrawable) {
                        }
                        child.setImageDrawable(null)

                    }

                }
            }
        }
    }

}
