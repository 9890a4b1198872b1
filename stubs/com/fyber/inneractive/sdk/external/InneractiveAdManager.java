// Stand-in for the DT Exchange (Fyber) SDK (com.fyber.inneractive.sdk.external.InneractiveAdManager): keeps the US privacy string, loads no ads.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {

    private static volatile String usPrivacyString;

    private InneractiveAdManager() {
    }

    public static void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }
}
