/*
 * Reports the video midpoint to OMSDK and logs it when the session's media handle is set; any
 * throwable is logged instead of thrown.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MidpointTask implements Runnable {
    public final OmsdkVideoSession session;

    public MidpointTask(OmsdkVideoSession omsdkVideoSession) {
        this.session = omsdkVideoSession;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            // Null after DestroyTask, so the midpoint is dropped.
            if (mediaEvents != null) {
                mediaEvents.midpoint();
                OmsdkSessionBase.logEvent("onMediaMidpoint");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
