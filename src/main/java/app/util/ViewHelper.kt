package app.util

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ViewHelper {
    /** The activity the view is shown in, through any context wrappers; null when there is none. */
    fun findActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
