/*
 * Each call reads the attribution reporting flag as a boolean and falls back to false when the
 * flag is unset.
 */
package app.core

import ads_mobile_sdk.FlagReader
import ads_mobile_sdk.FlagStore

class AttributionEnabledCheck(private val receiver: FlagStore) : () -> Boolean {
    override fun invoke(): Boolean =
        receiver.readFlag("gads:attribution_reporting:enabled", false, FlagReader.BOOLEAN_TYPE) as Boolean
}
