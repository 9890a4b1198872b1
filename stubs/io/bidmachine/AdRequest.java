// Stand-in for the BidMachine SDK's ad request (io.bidmachine.AdRequest): the SDK is not part of this build, so nothing is requested; called members only.
package io.bidmachine;

import android.content.Context;

import app.ads.omsdk.r1_2;
import io.bidmachine.protobuf.sdk.MaskedSignals;

public class AdRequest {

    // Fills the request's masked signals for the SDK core.
    public static void n(n1_2 core, MaskedSignals.Builder builder, r1_2 listener) {
    }

    // Prepares requests for the context.
    public static void d(Context context) {
    }

    // The log text of a load error.
    public static Object m(adsdk.AdError error) {
        return "Fail to load: " + error.code + ", " + error.message;
    }
}
