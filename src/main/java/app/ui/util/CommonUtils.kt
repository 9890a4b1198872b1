package app.ui.util

import org.json.JSONObject

/**
 * JSON object and map conversion; values go through [DecodeFlags], so nested objects and arrays
 * become maps and lists and back.
 */
object CommonUtils {

    @JvmStatic
    fun jsonToMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = DecodeFlags.fromJson(json.opt(key))
        }
        return map
    }

    @JvmStatic
    fun mapToJson(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key.toString(), DecodeFlags.toJson(value))
        }
        return json
    }
}
