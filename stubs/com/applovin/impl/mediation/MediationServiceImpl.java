// Stand-in for AppLovin MAX's mediation service (com.applovin.impl.mediation.MediationServiceImpl): mediates no ads.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public class MediationServiceImpl {

    // Its ad-event relay.
    public static class b_2 {
        public static void a(b_2 relay, MaxAd ad) {
        }
    }
}
