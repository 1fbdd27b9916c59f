/*
 * Tracks the app's live activities through lifecycle callbacks once register has been called with
 * the Application. Creation appends an activity to a list kept in creation order, destruction
 * removes it, and each resume records it as the current activity. finishAbove walks that list from
 * the newest entry down to a given activity, then finishes and drops everything above it.
 */
package app.activities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.LogUtils

object ActivityTracker : Application.ActivityLifecycleCallbacks  {

    /**
     * Set on every resume and never cleared here, so it can still refer to a paused or destroyed
     * activity.
     */
    var currentActivity : Activity? = null

    var activities = mutableListOf<Activity>()

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishes every tracked activity above the given one, newest first.
     */
    fun finishAbove(activity : Activity) {
        try {
            LogUtils.debug("activity=$activity")
            val remove = mutableListOf<Activity>()
            // Walks newest first; if the given activity is not in the list, the loop never breaks
            // and every tracked activity is finished.
            for (i in activities.indices.reversed()) {
                val act = activities[i]
                LogUtils.debug("removeUntil act=$act")
                if (act == activity)
                    break
                remove.add(act)
                if (!act.isFinishing)
                    act.finish()
            }
            // Removing after the loop keeps indices stable during the walk; a later
            // onActivityDestroyed for the same activity then finds nothing to remove.
            activities.removeAll(remove)
        }
        catch (e : Throwable) {
            LogUtils.logThrowable(e)
        }



    }

}
