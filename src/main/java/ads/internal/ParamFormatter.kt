/*
 * Maps one object to one value by mode: map entries go to Se.a, and key-value pairs are formatted
 * as key=value.
 */
package ads.internal

import app.model.KeyValuePair
import com.inmobi.media.Se

class ParamFormatter(@JvmField val mode: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (this.mode) {
            0 -> return Se.a(obj as Map.Entry<*, *>)
            else -> {
                val keyValuePair = obj as KeyValuePair
                val key = keyValuePair.key as String
                val value = keyValuePair.value
                // A null value yields the bare key, so ("a", null) gives a.
                return if (value != null) "$key=$value" else key
            }
        }
    }
}
