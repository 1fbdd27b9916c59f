/*
 * Sends app lifecycle events to each AppPlugin that ModuleLoader.load returns, through one shared
 * instance. Every dispatch calls load again, and a null result means no plugin is called.
 */
package com.ixririo.yyds.core.start

import android.app.Activity
import android.app.Application
import app.util.LogUtils
import module.AppPlugin
import module.ModuleLoader

class Starter private constructor() {

  fun dispatchAppCreate(app: Application, isMainProcess: Boolean) {
    for (plugin in ModuleLoader.load(AppPlugin::class.java).orEmpty()) {
      plugin.onAppCreate(app, isMainProcess)
    }
  }

  fun dispatchActivityCreate(activity: Activity) {
    val moduleList = ModuleLoader.load(AppPlugin::class.java)
    LogUtils.debug("onHomeActivityCreate moduleList=$moduleList")
    for (plugin in moduleList.orEmpty()) {
      plugin.onHomeActivityCreate(activity)
    }
  }

  fun dispatchTrimMemory(level: Int) {
    for (plugin in ModuleLoader.load(AppPlugin::class.java).orEmpty()) {
      plugin.onTrimMemory(level)
    }
  }

  companion object {
    /**
     * The instance is created on first access under a lock, so concurrent callers get the same
     * Starter.
     */
    val instance: Starter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      Starter()
    }
  }
}
