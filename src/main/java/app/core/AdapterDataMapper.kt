/*
 * When applied, looks the ad unit ID up in whatever JSON object adapterData holds at that moment
 * and returns that unit's adapter signal.
 */
package app.core

import ads_mobile_sdk.AdapterConfig
import com.google.gson.JsonObject
import java.util.function.UnaryOperator
import kotlin.jvm.internal.Ref

class AdapterDataMapper(val adapterData: Ref.ObjectRef<JsonObject>) : UnaryOperator<String> {

    override fun apply(adUnitId: String): String {
        val nativeIntegrationSignalProvider = AdapterConfig.SIGNAL_PROVIDERS
        return getAdapterSignalForAdUnitPlacement(adapterData.element, adUnitId)
    }
}
