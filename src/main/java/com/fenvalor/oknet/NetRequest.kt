/*
 * Chained description of one request, handed to the OkNet singleton to send, either enqueued with
 * a callback or wrapped by an adapter such as the RxJava one. The type is fixed at creation by
 * OkNet.newRequest or newListRequest, and the converter parses the data into it.
 */
package com.fenvalor.oknet

import com.fenvalor.oknet.body.NetRequestBody
import java.lang.reflect.Type

/**
 * 一次网络请求的描述<br/>
 * desc:type为响应实体的类型；method默认GET，url可为完整地址或相对baseUrl的路径
 */
class NetRequest<T> internal constructor(val type: Type) {

    private var method = "GET"
    private var url: String? = null
    private var body: NetRequestBody? = null
    private var useBaseParser: Boolean? = null

    fun setMethod(method: String): NetRequest<T> = apply { this.method = method }

    fun setUrl(url: String): NetRequest<T> = apply { this.url = url }

    fun setBody(body: NetRequestBody): NetRequest<T> = apply { this.body = body }

    /**
     * Overrides OkNet's setting for this request; left unset, OkNet's setting applies.
     */
    fun setUseBaseParser(useBaseParser: Boolean): NetRequest<T> = apply { this.useBaseParser = useBaseParser }

    fun getMethod(): String = method

    fun getUrl(): String? = url

    fun getBody(): NetRequestBody? = body

    fun getUseBaseParser(): Boolean? = useBaseParser

    /**
     * Each call gets a new worker from OkNet, so enqueuing the same request twice sends it twice.
     */
    fun enqueue(callback: INetCallback<T>?) {
        OkNet.instance.enqueue(this, callback)
    }

    fun <R> adapter(adapter: INetWorkerAdapter<T, R>): R {
        return OkNet.instance.adapter(this, adapter)
    }
}
