/*
 * Posts runnables, optionally delayed, to one Handler bound to the main looper, so they run on the
 * UI thread.
 */
package app.util

import android.os.Handler
import android.os.Looper

object UiHandler {

    var mainHandler = object : Handler(Looper.getMainLooper()) {}

    fun post(run: Runnable) {
        mainHandler.post(run)
    }

    fun postDelayed(run: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(run, delayMillis)
    }
}
