/*
 * Tears down an OMSDK session: clears the media and ad event handles, finishes the ad session if
 * present and logs the step, with any throwable logged instead of thrown.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.AdSession;

public final class DestroyTask implements Runnable {
    public final OmsdkSessionBase session;

    public DestroyTask(OmsdkSessionBase omsdkSessionBase) {
        this.session = omsdkSessionBase;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            // Cleared first, so media and impression tasks that run after this find null and send
            // nothing.
            session.mediaEvents = null;
            session.adEvents = null;
            AdSession adSession = session.adSession;
            if (adSession != null) {
                adSession.finish();
            }
            OmsdkSessionBase.logEvent("destroy");
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
