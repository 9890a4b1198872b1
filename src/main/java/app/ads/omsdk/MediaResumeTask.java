/*
 * Reports media resumption to OMSDK for a video session when its media events handle is set; any
 * throwable is logged.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MediaResumeTask implements Runnable {
    public final OmsdkVideoSession session;

    public MediaResumeTask(OmsdkVideoSession omsdkVideoSession) {
        this.session = omsdkVideoSession;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            // A null handle, as after DestroyTask, drops the resume.
            if (mediaEvents != null) {
                mediaEvents.resume();
                OmsdkSessionBase.logEvent("onMediaResumed");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
