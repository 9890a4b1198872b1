package app.core

import ads_mobile_sdk.AdFormat

object AdFormatParser {
    /**
     * Returns the [AdFormat] for the given [format].
     */
    @JvmStatic
    fun parseFormat(format: String): AdFormat {
        // Only app_open_ad ignores case. Other names must match a constant exactly, or valueOf
        // throws.
        return when (format.lowercase()) {
            "app_open_ad" -> AdFormat.APP_OPEN
            else -> AdFormat.valueOf(format)
        }
    }
}
