/*
 * Records an ad impression through the session's OMSDK ad events and logs the step; any throwable
 * is logged, not thrown.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.AdEvents;

public final class ImpressionTask implements Runnable {
    public final OmsdkSessionBase session;

    public ImpressionTask(OmsdkSessionBase omsdkSessionBase) {
        this.session = omsdkSessionBase;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            AdEvents adEvents = session.adEvents;
            // Cleared by DestroyTask, after which impressions are ignored.
            if (adEvents != null) {
                adEvents.impressionOccurred();
                OmsdkSessionBase.logEvent("onAdShown");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
