/*
 * Reports playback start with duration and volume to OMSDK, queued by onVideoStarted; a null media
 * handle means nothing is sent, and any throwable is logged.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MediaStartTask implements Runnable {
    public final OmsdkVideoSession session;
    /**
     * Milliseconds as received: 15000 is sent as 15.0 seconds.
     */
    public final float duration;
    public final float volume;

    public MediaStartTask(OmsdkVideoSession omsdkVideoSession, float duration, float volume) {
        this.session = omsdkVideoSession;
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            if (mediaEvents != null) {
                // Duration arrives in milliseconds; OMSDK expects seconds.
                mediaEvents.start(this.duration / 1000.0f, this.volume);
                OmsdkSessionBase.logEvent("onMediaStarted");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
