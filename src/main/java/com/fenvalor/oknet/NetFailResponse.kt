package com.fenvalor.oknet

/**
 * 请求失败的结果<br/>
 * desc:code为HTTP状态码或业务码，网络与解析异常为-1；msg为服务端或异常的说明
 */
class NetFailResponse(val code: Int, val msg: String?) : RuntimeException(msg) {

    companion object {
        /**
         * Any Throwable as a code and message: a NetFailResponse is itself, anything else is code
         * -1 with the throwable's message.
         */
        fun translate(throwable: Throwable): NetFailResponse {
            return throwable as? NetFailResponse ?: NetFailResponse(-1, throwable.message ?: throwable.toString())
        }
    }
}
