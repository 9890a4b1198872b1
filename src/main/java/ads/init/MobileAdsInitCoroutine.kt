package ads.init

import ads_mobile_sdk.fb0_2
import ads_mobile_sdk.gt0
import ads_mobile_sdk.nb

/**
 * Returns the block that runs SDK initialization with the given [config] and [listener].
 * Fails if the SDK has been stopped.
 */
fun initializeTask(config: kh.a_2, listener: y8.d_2): suspend () -> Unit = {
    if (gt0.b) {
        // Once stopped, the SDK needs MobileAds.initialize again before this block can succeed.
        throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
    }
    val nb1 = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0_2).G0
        .get() as nb
    nb.a(nb1, config, listener)
}
