/*
 * Reports the third-quartile milestone to OMSDK for a video session, queued by
 * onVideoThirdQuartile; any throwable is logged instead of thrown.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class ThirdQuartileTask implements Runnable {
    public final OmsdkVideoSession session;

    public ThirdQuartileTask(OmsdkVideoSession omsdkVideoSession) {
        this.session = omsdkVideoSession;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            // Null after DestroyTask, so a late milestone is dropped.
            if (mediaEvents != null) {
                mediaEvents.thirdQuartile();
                OmsdkSessionBase.logEvent("onMediaThirdQuartile");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
