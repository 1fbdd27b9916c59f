/*
 * Chooses a Gson-based converter for responses whose content type starts with "application/json"
 * and returns null for any other or missing type. One Gson instance, made when the factory is
 * built, is passed to every converter it creates, and each converter decodes the raw bytes as
 * UTF-8 and parses them into the requested Type.
 */
package com.fenvalor.oknet.converter.gson

import com.google.gson.Gson
import com.fenvalor.oknet.INetConverter
import com.fenvalor.oknet.RawResponse
import com.fenvalor.oknet.utils.NetLogger
import java.lang.reflect.Type

class NetGsonConverterFactory private constructor() : INetConverter.Factory() {
    companion object {
        fun create(): INetConverter.Factory {
            return NetGsonConverterFactory()
        }
    }

    private var gson: Gson = Gson()

    override fun <T> create(contentType: String?): INetConverter<T>? {
        // A null content type makes the safe call yield null, which is not true, so it falls to
        // null; "application/json; charset=utf-8" still matches because only the prefix is
        // checked.
        return if (contentType?.startsWith("application/json") == true) {
            NetGsonConverter(gson)
        } else {
            null;
        }
    }

    class NetGsonConverter<T> : INetConverter<T> {
        constructor(gson: Gson) {
            this.gson = gson
        }

        var gson: Gson

        override fun convert(type: Type, response: RawResponse): T? {
            // A null body returns null before logging or parsing, and the bytes are always read as
            // UTF-8 whatever charset the header named.
            val json = response.content?.toString(Charsets.UTF_8) ?: return null
            NetLogger.print("use gson converter type=$type content=$json")
            return gson.fromJson<T>(json, type)
        }
    }
}
