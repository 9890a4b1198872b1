/*
 * Runs one of two actions, chosen by kind. Kind 0 gives a native ad presenter to the AdsManager's
 * splash provider. If that provider already has an ad ready, the ad is used at once through
 * TaskRunner. If not, the presenter is pushed on the shared native-presenter stack, where a later
 * preload can serve it. Any other kind passes a media item's URI to the URI handler reached
 * through the media task's listener.
 */
package app.ads2;

import app.admob.AdmobNativeAdPresenter;
import app.admob.AdmobNativeAdProvider;
import logging.Logger;
import common.TaskRunner;
import media.MediaController;
import media.MediaItem;
import media.MediaTask;

public final class PresenterRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PresenterRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AdsManager adsManager = (AdsManager) this.first;
                    AdsManager.BaseNativeAdPresenter presenter = (AdmobNativeAdPresenter) this.second;
                    Logger log = AdsManager.LOG;
                    // A destroyed presenter is left out entirely: it gets no ad and is not queued.
                    if (!presenter.destroyed) {
                        if (adsManager.splashManager.isReady()) {
                            log.debug("Native ad is ready, consume ad directly");
                            AdmobNativeAdProvider provider = adsManager.splashManager;
                            // getClass throws NullPointerException here if the provider is null,
                            // before the task is built.
                            provider.getClass();
                            TaskRunner.run(new com.applovin.impl.mediation.z_2(4, provider, presenter));
                        } else {
                            log.debug("Native ad is not ready, push presenter");
                            // Waiting presenters are kept on a stack, so the one pushed last is
                            // served first when CallbackRunnable's preload branch pops it.
                            PresenterStacks.getInstance().nativePresenters.push(presenter);
                        }
                    }
                    return;
                }
            default:
                {
                    MediaTask mediaTask = (MediaTask) this.first;
                    MediaItem mediaItem = (MediaItem) this.second;
                    MediaController.Listener listener = mediaTask.listener;
                    // The URI reaches the handler through the listener's this$0 reference.
                    listener.this$0.uriHandler.handle(mediaItem.uri);
                    return;
                }
        }
    }
}
