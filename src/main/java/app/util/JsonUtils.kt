/*
 * Converts objects to and from JSON through one shared Gson instance, with an extra variant
 * limited to annotated fields.
 */
package app.util

import android.text.TextUtils
import com.google.gson.Gson

object JsonUtils {

    val gson = Gson()

    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        // Null or empty input returns null without calling Gson.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return gson.fromJson(json, cls)
    }

    fun <T> toModel(json: String?, cls: Class<T>): T? = fromJson(json, cls)

    fun toJson2(obj: Any): String {
        return gson.toJson(obj)
    }

    fun toJson(obj: Any): String = toJson2(obj)

    fun toJsonExposed(obj: Any): String {
        // Builds a fresh Gson on each call that serializes only fields marked with @Expose.
        return gson.newBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(obj)
    }
}
