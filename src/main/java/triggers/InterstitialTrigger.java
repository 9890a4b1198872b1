package triggers;

import android.content.Intent;

/**
 * The time an interstitial was asked for, carried on the screen's intent; clearing it keeps the
 * same request from showing an ad twice.
 */
public final class InterstitialTrigger {
    public static final String EXTRA_TRIGGER_TIME = "interstitial_ad_trigger_time";

    public static void clearInterstitialAdTriggerTime(Intent intent) {
        if (intent != null) {
            intent.removeExtra(EXTRA_TRIGGER_TIME);
        }
    }
}
