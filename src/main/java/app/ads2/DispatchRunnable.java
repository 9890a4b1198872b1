/*
 * Runs one of four deferred actions on a single target, chosen by kind. Kind 0 starts a secondary
 * ad load on an AdsManager, and kind 1 refreshes the presenter behind an app manager refresh task.
 * Kind 2 shows the pre-scan interstitial for its activity, and any other kind fills the GAID row
 * of the debug screen. The target must have the type that its kind expects, or run throws
 * ClassCastException.
 */
package app.ads2;

import app.antivirus.listener.PrepareScanAdListener;
import logging.Logger;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import interstitial.InterstitialAdHelper;
import triggers.InterstitialTrigger;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Unlike the other runnables here, this constructor takes the target first and the kind
     * second.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AdsManager) this.target).triggerSecondaryAdsLoad();
                return;
            case 1:
                ((AppManagerPresenter.RefreshTask) this.target).outer.refresh();
                return;
            case 2:
                {
                    PrepareScanVirusActivity prepareScanVirusActivity = (PrepareScanVirusActivity) this.target;
                    Logger log = PrepareScanVirusActivity.LOG;
                    InterstitialTrigger.clearInterstitialAdTriggerTime(prepareScanVirusActivity.getIntent());
                    // The same activity is both the host for the ad and the argument to the
                    // listener that is built for this show.
                    InterstitialAdHelper.showAd(prepareScanVirusActivity, "I_PreScanVirus", new PrepareScanAdListener(prepareScanVirusActivity));
                    return;
                }
            // Every kind other than 0, 1 and 2 ends up here, so an unexpected kind is handled as
            // the debug-activity case.
            default:
                {
                    MiscInfoDebugActivity miscInfoDebugActivity = (MiscInfoDebugActivity) this.target;
                    miscInfoDebugActivity.gaidItem.setComment(miscInfoDebugActivity.gaid);
                    return;
                }
        }
    }
}
