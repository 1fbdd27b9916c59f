package com.ixririo.yyds

import android.app.Application
import android.content.Context
import com.ixririo.yyds.core.Env
import com.ixririo.yyds.core.start.Starter

/**
 * The Application that the manifest names: hands its context to ApplicationHelper, sets Env, starts
 * the modules, and passes memory trims on to the plugins.
 */
class App : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ApplicationHelper.instance.attachBase(base)
    }

    override fun onCreate() {
        super.onCreate()
        Env.instance.init(this)
        ApplicationHelper.instance.initModules(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Starter.instance.dispatchTrimMemory(level)
    }
}
