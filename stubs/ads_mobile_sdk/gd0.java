// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

import java.util.function.Supplier;

/** A load request for one ad. */
public final class gd0 {
    public final Object request;
    public final Supplier<Object> j = wa0.h_2::new;

    public gd0(fb0_2 sdk, Object request, dr2 format, Boolean a, Boolean b, Object original) {
        this.request = request;
    }
}
