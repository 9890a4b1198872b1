/*
 * Converts between org.json values and Kotlin collections, recursing through nested arrays and
 * passing objects and maps to CommonUtils. It also URL-decodes strings that do not already parse
 * as URLs.
 */
package app.ui.util

import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * DecodeFlags — JSON conversion and URL decoding helpers.
 */
object DecodeFlags {

    const val ZERO: Int = 0

    private val hexDigitsLower = "0123456789abcdef".toCharArray()
    private val hexDigitsUpper = "0123456789ABCDEF".toCharArray()

    fun fromJson(value: Any?): Any? = when (value) {
        // JSONObject.NULL, the org.json null marker, becomes Kotlin null.
        null, JSONObject.NULL -> null
        is JSONObject -> CommonUtils.jsonToMap(value)
        is JSONArray -> {
            val result = ArrayList<Any>()
            for (i in 0 until value.length()) {
                // Elements that convert to null are dropped, so [1, null, 2] becomes a two-element
                // list.
                fromJson(value.opt(i))?.let(result::add)
            }
            result
        }
        else -> value
    }

    fun toJson(value: Any?): Any? = when (value) {
        null -> null
        is List<*> -> JSONArray().apply { value.forEach { item -> toJson(item)?.let { put(it) } } }
        is Map<*, *> -> CommonUtils.mapToJson(value)
        else -> value
    }

    /** Returns [value] unchanged when it already parses as a URL, otherwise its URL-decoded form. */
    fun decodeUrlSafely(value: String?): String? {
        // Null or empty input returns null.
        val rawValue = value?.takeIf { it.isNotEmpty() } ?: return null
        val isValidUrl = runCatching { URL(rawValue) }.isSuccess
        return when {
            isValidUrl -> rawValue
            else -> try {
                URLDecoder.decode(rawValue, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                rawValue
            } catch (e: IllegalArgumentException) {
                rawValue
            }
        }
    }

    fun <T> executeIfNotNull(value: T?, action: ValueCallback<T>) {
        if (value != null) {
            action.execute(value)
        }
    }
}
