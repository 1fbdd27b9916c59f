/*
 * Helpers for the networking layer: resolving request URLs against OkNet's base URL, adding query
 * parameters, checking connectivity and building thread factories. checkUrl and isConnected read
 * shared state from OkNet.instance, so their results depend on baseUrl and context having been set
 * there; with either missing they return "" or false.
 */
package com.fenvalor.oknet.utils

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.MediaStore
import com.fenvalor.oknet.OkNet
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.ThreadFactory

/**
 * 网络框架工具
 */
object NetUtils {


    /**
     * 创建新线程
     */
    private fun createThread(name: String?, daemon: Boolean, runnable: Runnable): Thread {
        // The daemon flag is set here before the thread is handed back, since it can only be
        // changed before the thread is started by whoever uses the factory.
        return Thread(runnable, name).apply {
            isDaemon = daemon
        }
    }

    /**
     * Returns false whenever the context, file or data is null or any exception is thrown.
     */
    private fun writeFileOnR(context: Context?, file: File?, data: ByteArray?): Boolean {
        try {
            if (file != null && data != null && context != null) {
                context.contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                val imageUri = Uri.fromFile(file)
                context.contentResolver.openFileDescriptor(imageUri, "w") ?: return false
                FileOutputStream(file).write(data)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * url 检查
     */
    fun checkUrl(url: String?): String {
        if (url == null) {
            return ""
        }

        try {//可以正常转换，则是正常完整的URL
            URL(url)
            return url
        } catch (e: Exception) {//不正常，则尝试拼接base
        }

        return OkNet.instance.baseUrl?.let { "$it/${url.removePrefix("/")}" } ?: ""
    }

    /**
     * 格式化get参数
     */
    fun formatGetUrl(url: String, params: Map<String, Any?>?): String {
        if (params == null) {
            return url
        }
        // buildUpon keeps any query already in the URL, so new parameters are appended after it.
        val uriBuilder = Uri.parse(url).buildUpon()
        for (entry in params) {
            val key = entry.key
            // Entries with null values are skipped; the rest are sent as toString(), so 3 becomes
            // "3", and appendQueryParameter encodes them.
            val value = entry.value ?: continue
            uriBuilder.appendQueryParameter(key, value.toString())
        }
        return uriBuilder.toString()
    }

    /**
     * 是否已连接网络
     */
    fun isConnected(): Boolean {
        OkNet.instance.context?.let {
            val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            // Counts as connected only when an active network exists and reports both isConnected
            // and the CONNECTED state.
            if (info != null && info.isConnected && info.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    /**
     * 创建线程工厂
     */
    fun threadFactory(name: String?, daemon: Boolean): ThreadFactory? {
        // Every thread made by this factory gets the same name and daemon setting.
        return ThreadFactory { runnable: Runnable -> createThread(name, daemon, runnable) }
    }
}
