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
}
