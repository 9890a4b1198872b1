/*
 * Runnable holding two unrelated tasks, chosen by kind. Kind 0 serves the pre-scan screen. If the
 * activity is paused, it queues work through runWhenResumed. Otherwise it clears the interstitial
 * trigger time on the activity's intent and shows the I_PreScanVirus interstitial, with a
 * PrepareScanAdListener that carries the flow on. Any other kind fetches the advertising id for
 * the debug info screen, stores it in gaid and posts a follow-up to the UI thread.
 */
package app.antivirus.listener;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;

import app.ads2.DispatchRunnable;

import apputil.BuildConfigHelper;
import interstitial.InterstitialAdHelper;

import triggers.InterstitialTrigger;

import logging.Logger;

public final class StartupTaskRunnable implements Runnable {
    public final AppBaseActivity activity;
    /**
     * 0 selects the pre-scan ad; any other value selects the advertising id lookup.
     */
    public final int kind;

    public StartupTaskRunnable(AppBaseActivity appBaseActivity, int kind) {
        this.kind = kind;
        this.activity = appBaseActivity;
    }

    @Override
    public final void run() {
        // Stays null when the lookup throws or returns no info, so gaid is then set to null.
        String advertisingId = null;
        switch (this.kind) {
            case 0:
                PrepareScanVirusActivity prepareScanVirusActivity = (PrepareScanVirusActivity) this.activity;
                // While paused, the work waits in runWhenResumed and neither the intent nor the ad
                // is handled now.
                if (prepareScanVirusActivity.getPaused()) {
                    prepareScanVirusActivity.runWhenResumed(new DispatchRunnable(prepareScanVirusActivity, 2));
                    return;
                }
                // Cleared before the ad request, so the intent no longer carries the trigger time
                // once the ad is shown.
                InterstitialTrigger.clearInterstitialAdTriggerTime(prepareScanVirusActivity.getIntent());
                InterstitialAdHelper.showAd(prepareScanVirusActivity, "I_PreScanVirus", new PrepareScanAdListener(prepareScanVirusActivity));
                return;
            default:
                MiscInfoDebugActivity miscInfoDebugActivity = (MiscInfoDebugActivity) this.activity;
                Logger logger = BuildConfigHelper.LOG;
                AdvertisingIdClient.Info advertisingIdInfo;
                try {
                    // This Play services call blocks and may not be made on the main thread, which
                    // is why the UI follow-up below goes through runOnUiThread.
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(miscInfoDebugActivity);
                } catch (Exception e) {
                    // Any failure is logged and treated as having no id, so the exception never
                    // escapes the runnable.
                    logger.error(null, e);
                    advertisingIdInfo = null;
                }
                if (advertisingIdInfo != null) {
                    advertisingId = advertisingIdInfo.getId();
                }
                miscInfoDebugActivity.gaid = advertisingId;
                // DispatchRunnable kind 3 runs on the UI thread after gaid has been assigned, so
                // it sees the new value.
                miscInfoDebugActivity.runOnUiThread(new DispatchRunnable(miscInfoDebugActivity, 3));
                return;
        }
    }
}
