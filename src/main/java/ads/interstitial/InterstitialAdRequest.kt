/*
 * Builds interstitial full-screen ad requests. The builder holds a placement config,
 * createAdRequestParameters wraps that config in InterstitialRequestParameters, and build turns
 * those parameters into the request.
 */
package ads.interstitial

import io.bidmachine.AdContentType
import io.bidmachine.AdFormat
import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdRequest
import io.bidmachine.AdRequestParameters
import io.bidmachine.FullScreenAdRequest
import io.bidmachine.FullScreenAdRequestParameters

class InterstitialAdRequest(parameters: FullScreenAdRequestParameters) :
    FullScreenAdRequest<InterstitialAdRequest>(parameters) {

    class InterstitialRequestBuilder : FullScreenRequestBuilder {

        @Deprecated("3.5.0")
        constructor() : super(AdPlacementConfig.interstitialBuilder().build())

        constructor(config: AdPlacementConfig) : super(config)

        override fun build(parameters: AdRequestParameters): AdRequest {
            // The cast throws if the parameters are not FullScreenAdRequestParameters. Parameters
            // made by createAdRequestParameters pass, because InterstitialRequestParameters
            // extends that class.
            return InterstitialAdRequest(parameters as FullScreenAdRequestParameters)
        }

        override fun createAdRequestParameters(): AdRequestParameters {
            return InterstitialRequestParameters(adPlacementConfig)
        }

        /**
         * Sets the [AdContentType].
         *
         * @param type [AdContentType]
         */

        @Deprecated("3.5.0")
        override fun setAdContentType(type: AdContentType): FullScreenRequestBuilder {
            // Rebuilds the config with an interstitial format for the given content type and keeps
            // the other settings. It returns the builder so calls can be chained.
            adPlacementConfig = adPlacementConfig.newBuilder(AdFormat.createInterstitial(type)).build()
            return this
        }
    }
}
