package fingerprint;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * The helper reference is final, so each callback serves exactly one helper.
 */
public final class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

    public final FingerprintHelper helper;

    public FingerprintAuthCallback(FingerprintHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (helper.isListening) {
            helper.isListening = false;
            helper.callback.onSucceeded();
        }
    }

    /** A finger that does not match; the sensor keeps listening. */
    @Override
    public void onAuthenticationFailed() {
        if (helper.isListening) {
            helper.callback.onFailed();
        }
    }

    /** Listening has ended; after stopListening the error of the cancel is not passed on. */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (helper.isListening) {
            helper.isListening = false;
            helper.callback.onError(errMsgId);
        }
    }
}
