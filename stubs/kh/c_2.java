// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package kh;

import android.os.Bundle;

/** Initialization config. */
public class c_2 {
    public final String applicationId;

    public c_2(String applicationId, ih.b0_2 requestConfiguration, Bundle mediationData, a_2 adapters) {
        this.applicationId = applicationId;
    }
}
