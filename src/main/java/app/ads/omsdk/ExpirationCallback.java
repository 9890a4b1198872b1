/*
 * Turns an expiration notice into a load failure on the wrapped ad-response callback.
 */
package app.ads.omsdk;

import app.ads.error.AdError;

import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.ExpirationHandler;

public final class ExpirationCallback implements ExpirationHandler.Listener {
    public final AdResponseAdProcessCallback callback;

    public ExpirationCallback(AdResponseAdProcessCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onExpired() {
        // Always a TIMEOUT error with code -1 and a fixed message, whatever expired.
        AdError error = new AdError(AdError.TIMEOUT, -1, "Creative loading timeout reached");
        this.callback.processLoadFail(error);
    }
}
