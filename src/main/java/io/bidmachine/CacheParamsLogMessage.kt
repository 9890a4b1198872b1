/*
 * Builds the log text lazily, on invocation, from the holder's action value and the collected
 * cache params.
 */
package io.bidmachine

import utils.Utils

class CacheParamsLogMessage(
    val actionHolder: AdResponseCacheParamsCollector.ActionHolder,
    val cacheParams: v90.d_2
) : () -> String {
    override fun invoke(): String =
        "${actionHolder.action.getActionValue()}. Collected cache params: ${Utils.toLogString(cacheParams)}"
}
