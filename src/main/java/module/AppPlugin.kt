package module

import android.app.Activity
import android.app.Application

/**
 * A part of the app that starts with it: Starter hands each plugin the app's creation, the home
 * screen's creation and memory trims.
 */
interface AppPlugin {
    fun onAppCreate(app: Application, isMainProcess: Boolean)

    fun onHomeActivityCreate(homeActivity: Activity)

    fun onTrimMemory(level: Int)
}
