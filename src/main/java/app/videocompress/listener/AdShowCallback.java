/*
 * Turns an interstitial ad's outcome into a Boolean for the stored consumer. A failure passes
 * false at once. When the ad shows, the consumer gets true only at the compressing activity's next
 * ON_RESUME.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import java.util.function.Consumer;
import app.ads2.AdsManager;

public final class AdShowCallback implements AdsManager.InterstitialAdCallback {
    public final VideoCompressingActivity activity;
    public final Consumer consumer;

    public AdShowCallback(VideoCompressingActivity videoCompressingActivity, Consumer consumer) {
        this.activity = videoCompressingActivity;
        this.consumer = consumer;
    }

    @Override
    public final void onAdFailed() {
        // Failure is reported right away, with no wait on the lifecycle.
        this.consumer.accept(Boolean.FALSE);
    }

    @Override
    public final void onAdShowed() {
        // Report success once the ad has closed and the activity gets the lifecycle event
        this.activity.getLifecycle().addObserver(new androidx.lifecycle.LifecycleEventObserver() {
            @Override
            public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
                // Every other lifecycle event, including those while the ad is on screen, is
                // ignored.
                if (event != androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    return;
                }
                // The observer is removed before the consumer runs, so true is delivered at most
                // once even if the activity resumes again.
                AdShowCallback.this.activity.getLifecycle().removeObserver(this);
                AdShowCallback.this.consumer.accept(Boolean.TRUE);
            }
        });
    }
}
