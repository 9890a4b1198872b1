// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

import android.content.Context;

/** The SDK settings store. */
public final class qq2 {
    public ih.b0_2 requestConfiguration;

    public void a(ih.b0_2 configuration) {
        requestConfiguration = configuration;
    }

    public TestDeviceCheck a() {
        return new TestDeviceCheck();
    }

    public final class TestDeviceCheck {
        public boolean a(Context context) {
            String id = ads.TestDeviceHelper.getHashedDeviceId(context);
            return requestConfiguration != null && id != null && requestConfiguration.testDeviceIds.contains(id);
        }
    }
}
