package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import java.util.function.Consumer;
import app.ads2.AdsManager;

/**
 * The consumer gets FALSE on failure, or TRUE later once the ad has shown.
 */
public final class AdShowCallback implements AdsManager.InterstitialAdCallback {
    public final VideoCompressingActivity activity;
    public final Consumer consumer;

    public AdShowCallback(VideoCompressingActivity videoCompressingActivity, Consumer consumer) {
        this.activity = videoCompressingActivity;
        this.consumer = consumer;
    }

    @Override
    public final void onAdFailed() {
        this.consumer.accept(Boolean.FALSE);
    }

    @Override
    public final void onAdShowed() {
        // Report success once the ad has closed and the activity gets the lifecycle event
        this.activity.getLifecycle().a(new androidx.lifecycle.e_2() {
            @Override
            public final void i(androidx.lifecycle.s_2 owner) {
                androidx.lifecycle.e_2.super.i(owner);
                // The observer removes itself first, so one shown ad yields at most one TRUE.
                AdShowCallback.this.activity.getLifecycle().c(this);
                AdShowCallback.this.consumer.accept(Boolean.TRUE);
            }
        });
    }
}
