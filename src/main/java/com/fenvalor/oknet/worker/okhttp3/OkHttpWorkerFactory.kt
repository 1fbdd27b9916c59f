/*
 * Runs OkNet requests with OkHttp: the factory holds one OkHttpClient and makes a worker per
 * request. A worker builds the OkHttp Request from the NetRequest and the interceptor hooks, runs
 * it blocking, copies status, headers, content type and body into a RawResponse, and hands that to
 * OkNet.parse. enqueue runs the same blocking path through NetSync and posts the result with
 * NetSync.runOnMain. cancel can come from another thread, so call and canceled are volatile.
 */
package com.fenvalor.oknet.worker.okhttp3

import com.fenvalor.oknet.INetCallback
import com.fenvalor.oknet.INetWorker
import com.fenvalor.oknet.NetRequest
import com.fenvalor.oknet.NetResponse
import com.fenvalor.oknet.NetSync
import com.fenvalor.oknet.OkNet
import com.fenvalor.oknet.RawResponse
import com.fenvalor.oknet.utils.NetLogger
import com.fenvalor.oknet.utils.NetUtils
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 基于OkHttp的执行器<br/>
 * desc:GET的参数拼到query，其余方法按body()/jsonBody()提交表单或JSON；响应写入RawResponse后交OkNet解析
 */
class OkHttpWorkerFactory private constructor(private val client: OkHttpClient) : INetWorker.Factory() {

    companion object {
        fun create(): INetWorker.Factory = OkHttpWorkerFactory(OkHttpClient())
    }

    override fun <T> get(request: NetRequest<T>, okNet: OkNet): INetWorker<T> = OkHttpWorker(request, okNet)

    private inner class OkHttpWorker<T>(private val request: NetRequest<T>, private val okNet: OkNet) : INetWorker<T> {

        @Volatile
        private var call: Call? = null

        @Volatile
        private var canceled = false

        override fun execute(): NetResponse<T> {
            val raw = RawResponse()
            val start = System.currentTimeMillis()
            try {
                val newCall = client.newCall(buildRequest())
                call = newCall
                // cancel may have run before call was set, so the flag is checked after setting
                // it; either way the call ends up cancelled and execute fails into raw.exception.
                if (canceled) newCall.cancel()
                newCall.execute().use { response ->
                    raw.code = response.code
                    raw.success = response.isSuccessful
                    raw.setHeaders(response.headers.toMultimap())
                    raw.mimeType = response.body?.contentType()?.toString()
                    val bytes = response.body?.bytes()
                    // The whole body is read into memory; contentLength is the number of bytes
                    // read, or 0 with no body.
                    raw.contentLength = bytes?.size?.toLong() ?: 0L
                    // A non-2xx body goes to error so that parse can use it as the failure
                    // message.
                    if (raw.success) raw.content = bytes else raw.error = bytes
                }
            } catch (e: Exception) {
                // Network errors, cancellation and interceptor exceptions stay on the raw response
                // and become code -1 in parse.
                raw.exception = e
            }
            raw.consumingTime = System.currentTimeMillis() - start
            NetLogger.print("${request.getMethod()} ${request.getUrl()} code=${raw.code} time=${raw.consumingTime}ms")
            return okNet.parse(request, raw)
        }

        override fun enqueue(callback: INetCallback<T>?) {
            NetSync.instance.execute(object : NetSync.NetRunnable() {
                override fun execute() {
                    val response = this@OkHttpWorker.execute()
                    // A cancelled request, or one with no callback, still runs to the end but
                    // reports nothing.
                    if (callback == null || canceled) return
                    NetSync.instance.runOnMain {
                        val fail = response.exception
                        if (fail != null) callback.onFailure(fail) else callback.onResponse(response)
                    }
                }
            })
        }

        override fun cancel() {
            canceled = true
            call?.cancel()
        }

        private fun buildRequest(): Request {
            val interceptor = okNet.getNetInterceptor()
            val url = NetUtils.checkUrl(request.getUrl())
            val body = request.getBody()
            // A copy, so params added by the interceptor don't change the request's body; empty
            // when there is no body.
            val params: MutableMap<String, Any> = LinkedHashMap(body?.params ?: emptyMap())
            interceptor.onInterceptParams(url, params)
            val headers: MutableMap<String, String> = LinkedHashMap()
            interceptor.onInterceptHeader(url, headers)
            interceptor.onRequestStart(request)

            val builder = Request.Builder()
            headers.forEach { (key, value) -> builder.header(key, value) }
            val method = request.getMethod().uppercase()
            // GET and HEAD carry every param in the query string and send no body.
            if (method == "GET" || method == "HEAD") {
                return builder.url(NetUtils.formatGetUrl(url, params)).method(method, null).build()
            }
            val requestBody: RequestBody = if (body?.json == true) {
                // The whole param map becomes one JSON object, for example {"page":1}.
                Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
            } else {
                val form = FormBody.Builder()
                // Each value is sent as its toString.
                params.forEach { (key, value) ->
                    if (body?.encodedKeys?.contains(key) == true) form.addEncoded(key, value.toString())
                    else form.add(key, value.toString())
                }
                form.build()
            }
            return builder.url(url).method(method, requestBody).build()
        }
    }
}
