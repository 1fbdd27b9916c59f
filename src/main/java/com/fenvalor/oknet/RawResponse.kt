/*
 * Holds the outcome of one request: status, body or error bytes, headers, cache flag and timing.
 */
package com.fenvalor.oknet

import java.util.LinkedHashMap

class RawResponse {

    var success: Boolean = false
    var cache: Boolean = false;
    var code: Int = 0
    var mimeType: String? = null;
    var headers: Map<String, String>? = null
        private set
    var contentLength: Long = 0L
    var content: ByteArray?= null
    var error: ByteArray?= null
    var exception: Exception? = null;
    var consumingTime = 0L

    fun setHeaders(headers: Map<String, List<String>>) {
        val result = LinkedHashMap<String, String>()
        for (key in headers.keys) {
            // Each value list becomes its string form, so a header with values a and b is stored
            // as [a, b]; LinkedHashMap keeps the source key order.
            result.put(key, java.lang.String.valueOf(headers[key]))
        }
        this.headers = result
    }
}
