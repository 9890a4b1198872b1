/*
 * Runs one step of InitEngineActivity's start-up list: it adds a row, scrolls to it, starts a
 * progress animation and then checks the interstitial ad for placement "I_InitEngine". The row
 * built here is passed on to either TaskRunnable or playFinishAnimation.
 */
package app.ui.listeners;

import adtype.AdType;
import app.ads2.AdsManager;
import app.notification.model.NotificationAction;
import app.task.TaskRunnable;

import fancy.lib.main.ui.activity.InitEngineActivity;

import fancyclean.security.battery.phonemaster.R;

// Adds the init engine item, animates the progress and either waits for an
// interstitial ad or finishes right away.
public final class AddInitTextRunnable implements Runnable {
    public final InitEngineActivity activity;

    public AddInitTextRunnable(InitEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int unusedIntValue = InitEngineActivity.unusedIntValue;
        InitEngineActivity activity = this.activity;
        String text = activity.getString(R.string.text_init_engine);
        NotificationAction action = new NotificationAction();
        action.enabled = true;
        action.title = text;
        action.text = "";
        // The row is enabled, titled with the init engine string and has empty text; the adapter
        // is notified before the scroll, so getItemCount() - 1 is this new row.
        activity.items.add(action);
        activity.adapter.notifyDataSetChanged();
        activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
        activity.animateProgress(70, 95, 8200L);
        AdsManager adsManager = AdsManager.getInstance();
        AdType adType = AdType.Interstitial;
        // Only when the ad may be shown but is not ready does it poll again after 200 ms and
        // return early; if the ad is not allowed, or is already ready, the finish animation plays
        // now.
        if (adsManager.canShowAd(adType, "I_InitEngine")) {
            boolean ready = AdsManager.getInstance().isInterstitialReady();
            if (!ready) {
                activity.postDelayed(new TaskRunnable(activity, 40, 1, action), 200L);
                return;
            }
        }
        activity.playFinishAnimation(action);
    }
}
