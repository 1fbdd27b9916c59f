/*
 * Runs background work on one shared thread pool and posts callbacks to the Android main thread
 * through a lazily built singleton. Callers subclass NetRunnable, whose run forwards to execute,
 * and pass it to execute; runOnMain posts onto the main looper.
 */
package com.fenvalor.oknet

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fenvalor.oknet.utils.NetUtils
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class NetSync private constructor() {

    companion object {
        val instance: NetSync by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetSync()
        }
    }

    @Volatile
    private var executor: Executor
    private var uiHandler: Handler
    private var keepAliveTime = 60L

    init {
        // With a SynchronousQueue, each task goes straight to an idle thread or a newly started
        // one, up to Int.MAX_VALUE threads; threads beyond the core count exit after 60
        // milliseconds idle.
        executor = ThreadPoolExecutor(
            OkNet.instance.coreThreadCount, Int.MAX_VALUE,
            keepAliveTime, TimeUnit.MILLISECONDS,
            SynchronousQueue(),
            NetUtils.threadFactory("OkNet-Executor", false))

        uiHandler = Handler(Looper.getMainLooper(), Handler.Callback(function = fun(message: Message): Boolean {
            return false
        }))
    }

    fun execute(runnable: NetRunnable) {
        executor.execute(runnable)
    }

    fun runOnMain(runnable: Runnable) {
        uiHandler.post(runnable)
    }

    abstract class NetRunnable(): Runnable {

        override fun run() {
            this.execute()
        }

        abstract fun execute()
    }

}
