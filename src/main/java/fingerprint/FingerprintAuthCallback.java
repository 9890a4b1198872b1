package fingerprint;

import fingerprintcompat.FingerprintManagerWrapper;

/**
 * The helper reference is final, so each callback serves exactly one helper.
 */
public final class FingerprintAuthCallback extends FingerprintManagerWrapper.AuthCallback {

    public final FingerprintHelper helper;

    public FingerprintAuthCallback(FingerprintHelper helper) {
        this.helper = helper;
    }
}
