/*
 * Holds the attributes of one tracked event: network, price, billable flag and custom fields in a
 * protobuf Struct builder.
 */
package ads.tracking

import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value

import utils.ProtoUtils

class EventParams {
    var network: String? = null
    var price: Double? = null
    var billable = false
    var structBuilder: Struct.Builder? = null

    fun addFields(fields: Map<*, *>) {
        // The builder is created on the first call and reused afterward, so fields from several
        // calls pile up.
        val builder: Struct.Builder = structBuilder ?: Struct.newBuilder().also { structBuilder = it }
        for ((key, value) in fields) {
            val fieldValue: Value? = ProtoUtils.toValue(value)
            // Entries whose value ProtoUtils.toValue maps to null are skipped. A repeated key
            // overwrites the earlier value.
            if (fieldValue != null) {
                // A key that is not a String makes this cast throw.
                builder.putFields(key as String, fieldValue)
            }
        }
    }
}
