/*
 * Handles a failed consent info update. It cancels this request's 10-second timeout and logs the
 * error code and message with the current consent state. It then runs the error callback only if
 * the timeout has not already fired. The Handler and TimeoutFlag it uses are the ones created for
 * a single request in UmpConsentHelper.requestUmp.
 */
package consent;

import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import logging.Logger;

public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Handler handler;
    public final ConsentInformation consentInfo;
    public final UmpConsentHelper.TimeoutFlag timeoutFlag;
    public final Runnable callback;

    public ConsentInfoUpdateFailureListener(Handler handler, ConsentInformation consentInfo, UmpConsentHelper.TimeoutFlag timeoutFlag, Runnable callback) {
        this.handler = handler;
        this.consentInfo = consentInfo;
        this.timeoutFlag = timeoutFlag;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Handler mainHandler = handler;
        ConsentInformation consentInfo = this.consentInfo;
        Runnable onError = callback;
        UmpConsentHelper.TimeoutFlag timeoutFlag = this.timeoutFlag;
        // The Handler is created per request, so clearing all its messages removes only this
        // request's pending timeout.
        mainHandler.removeCallbacksAndMessages(null);
        Logger logger = UmpConsentHelper.log;
        FormError error2 = error;
        logger.error("Failed to requestConsentInfoUpdate, errorCode: " + error2.getErrorCode() + ", errorMsg: " + error2.getMessage() + ", " + UmpConsentHelper.describe(consentInfo), null);
        // Unlike the success path, nothing is cached here, so the last stored status stays as it
        // was.
        if (!timeoutFlag.timedOut) {
            if (onError != null) {
                onError.run();
            }
        } else {
            logger.info("Already timeout, don't call onError callback");
        }
    }
}
