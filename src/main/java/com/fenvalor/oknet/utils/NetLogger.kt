/*
 * Logs to logcat under the tag OkNet, rereading OkNet's debug flag on every call.
 */
package com.fenvalor.oknet.utils

import android.util.Log
import com.fenvalor.oknet.OkNet

/**
 * 网络日志,仅在OkNet开启debug时输出
 */
object NetLogger {
    fun print(message: String) {
        if (OkNet.instance.debug) {
            Log.d("OkNet", message)
        }
    }
}
