/*
 * Forwards a player volume change to OMSDK media events for a video session; a cleared handle
 * drops it and any throwable is logged.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MediaVolumeTask implements Runnable {
    public final OmsdkVideoSession session;
    /**
     * Passed on unchanged, with no clamping or scaling here.
     */
    public final float volume;

    public MediaVolumeTask(OmsdkVideoSession omsdkVideoSession, float volume) {
        this.session = omsdkVideoSession;
        this.volume = volume;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            MediaEvents mediaEvents = session.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.volumeChange(this.volume);
                OmsdkSessionBase.logEvent("onMediaVolumeChanged");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
