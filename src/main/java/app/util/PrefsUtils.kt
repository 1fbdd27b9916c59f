/*
 * Reads and writes boolean flags in private SharedPreferences files. The context variants use a
 * named file, while the App variants use the file named after the package of
 * Env.instance.application.
 */
package app.util

import android.content.Context
import com.ixririo.yyds.core.Env

/**
 * 偏好存储工具。
 */
object PrefsUtils {

    fun getBoolean2(context: Context?, fileName: String, key: String, defaultValue: Boolean): Boolean {
        // A null context returns the default without touching storage.
        context ?: return defaultValue
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .getBoolean(key, defaultValue)
    }

    fun getAppBoolean(key: String, defaultValue: Boolean): Boolean {
        // With no application available, the default is returned.
        val application: Context = Env.instance.application ?: return defaultValue
        return getBoolean2(application, application.packageName, key, defaultValue)
    }

    fun putBoolean2(context: Context?, fileName: String, key: String, value: Boolean) {
        context ?: return
        // apply updates the in-memory values at once and writes to disk asynchronously, reporting
        // no failure.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key, value)
            .apply()
    }

    fun putAppBoolean(key: String, value: Boolean) {
        // With no application available, the write is silently skipped.
        val application: Context = Env.instance.application ?: return
        putBoolean2(application, application.packageName, key, value)
    }
}
