/*
 * App hooks around each request: the OkHttp worker runs the params and header hooks, then
 * onRequestStart, while it builds the request, and OkNet.parse calls onRequestSuccess after an
 * HTTP success and before conversion.
 */
package com.fenvalor.oknet

/**
 * 请求拦截器<br/>
 * desc:判断业务码是否成功，发出前补充参数与请求头，请求开始与成功时通知
 */
interface INetInterceptor {

    /**
     * Asked only when the response is parsed through the base model; false turns the envelope's
     * code and message into a NetFailResponse.
     */
    fun isSuccessBusinessCode(businessCode: Int): Boolean

    fun onInterceptParams(url: String, params: MutableMap<String, Any>)

    fun onInterceptHeader(url: String, header: MutableMap<String, String>)

    fun <T> onRequestStart(request: NetRequest<T>)

    fun <T> onRequestSuccess(request: NetRequest<T>, response: RawResponse)

    /**
     * Business code 200 is success; the hooks do nothing.
     */
    open class INetInterceptorAdapter : INetInterceptor {
        override fun isSuccessBusinessCode(businessCode: Int): Boolean = businessCode == 200

        override fun onInterceptParams(url: String, params: MutableMap<String, Any>) {}

        override fun onInterceptHeader(url: String, header: MutableMap<String, String>) {}

        override fun <T> onRequestStart(request: NetRequest<T>) {}

        override fun <T> onRequestSuccess(request: NetRequest<T>, response: RawResponse) {}
    }
}
