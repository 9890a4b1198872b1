/*
 * Reports a media skip to OMSDK, queued by onVideoSkipped or CompleteTask once finalEventSent is
 * claimed; any throwable is logged.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class SkipTask implements Runnable {
    public final OmsdkSessionBase session;

    public SkipTask(OmsdkSessionBase omsdkSessionBase) {
        this.session = omsdkSessionBase;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            // Dropped if DestroyTask has cleared the handle.
            if (mediaEvents != null) {
                mediaEvents.skipped();
                OmsdkSessionBase.logEvent("onMediaSkipped");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
