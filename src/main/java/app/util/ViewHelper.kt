package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

object ViewHelper {
    /** The activity the view is shown in, through any context wrappers; null when there is none. */
    fun findActivity(view: View): Activity? = findActivity(view.context)

    /** The activity behind the context, through any context wrappers; null when there is none. */
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
