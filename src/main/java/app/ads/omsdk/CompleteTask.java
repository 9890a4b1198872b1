/*
 * Reports video completion to OMSDK for a video session as a TaskRunner task; any throwable is
 * logged rather than propagated.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;
import app.ads.util.TaskRunner;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class CompleteTask implements Runnable {
    public final OmsdkVideoSession session;

    public CompleteTask(OmsdkVideoSession omsdkVideoSession) {
        this.session = omsdkVideoSession;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            // Claims the session's one-time finalEventSent flag; only whichever of this task or
            // onVideoSkipped claims it first queues a SkipTask.
            if (session.finalEventSent.compareAndSet(false, true)) {
                TaskRunner.execute(new SkipTask(session));
            }
            MediaEvents mediaEvents = session.mediaEvents;
            // Null once DestroyTask has cleared it, and then completion is dropped.
            if (mediaEvents != null) {
                mediaEvents.complete();
                OmsdkSessionBase.logEvent("onMediaCompleted");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
