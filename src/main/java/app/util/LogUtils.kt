/*
 * Sends messages to Android's log at a numeric level. Every public method funnels into print,
 * which does nothing while enabled is false. print tags each entry with the caller's source file
 * name and prefixes the caller's method name and line number.
 */
package app.util

import android.util.Log

object LogUtils {

    @kotlin.jvm.JvmField
    var enabled = true

    fun debug(msg: String) {
        print(1, msg)
    }

    fun debugFormat(format: String?, vararg args: Any?) {
        // format must be non-null, since the !! throws NullPointerException otherwise.
        print(1, String.format(format!!, *args))
    }

    fun error(msg: String) {
        print(4, msg)
    }

    fun logThrowable(tr: Throwable) {
        print(4, Log.getStackTraceString(tr))
    }

    fun buildMessage(
        fileName: String,
        methodName: String,
        lineNumber: Int,
        msg: String?
    ): String {
        return "[" + "SO_APP " + "  " + methodName + "," + lineNumber + "] " + msg
    }

    fun info(msg: String) {
        print(2, msg)
    }

    // Levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error, 5 wtf
    fun print(level: Int, msg: String?) {
        if (!enabled) {
            return
        }
        val callStack: Array<StackTraceElement> = Throwable().fillInStackTrace().stackTrace
        // Index 0 is print itself and index 1 the wrapper such as debug, so index 2 is the code
        // that called the wrapper. Calling print directly reports the frame one step further out.
        val target = callStack[2]
        // A frame without a file name produces no log entry at all.
        val fileName = target.fileName ?: return
        val methodName = target.methodName
        val lineNumber = target.lineNumber
        var methodNameShort = methodName
        val message = buildMessage(fileName, methodNameShort, lineNumber, msg)
        // Levels outside 0 to 5 match no branch and are silently dropped.
        when (level) {
            0 -> Log.v(fileName, message)
            1 -> Log.d(fileName, message)
            2 -> Log.i(fileName, message)
            3 -> Log.w(fileName, message)
            4 -> Log.e(fileName, message)
            5 -> Log.wtf(fileName, message)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
