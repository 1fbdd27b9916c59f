/*
 * Process-wide holder for the Application, created lazily under a lock; init stores the
 * application and sets isInitialized, and both accessors return the same instance.
 */
package com.ixririo.yyds.core

import android.app.Application

class Env private constructor() {

    var isInitialized = false
        private set
    var application: Application? = null

    fun init(application: Application) {
        this.application = application
        isInitialized = true
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Env()
        }

        val instance: Env
            get() = lazyInstance.value

        fun getLazyInstance(): Env = instance
    }
}
