/*
 * Reports an error type and message to the session's OMSDK ad session, logging any throwable
 * instead of throwing it. It reads adSession, not the event handles that DestroyTask clears.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

public final class ErrorTask implements Runnable {
    public final OmsdkSessionBase session;
    public final ErrorType errorType;
    public final String message;

    public ErrorTask(OmsdkSessionBase omsdkSessionBase, ErrorType errorType, String message) {
        this.session = omsdkSessionBase;
        this.errorType = errorType;
        this.message = message;
    }

    @Override
    public final void run() {
        OmsdkSessionBase session = this.session;
        try {
            AdSession adSession = session.adSession;
            if (adSession != null) {
                // Without an ad session nothing is reported or logged.
                adSession.error(this.errorType, this.message);
                OmsdkSessionBase.logEvent("error");
            }
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
