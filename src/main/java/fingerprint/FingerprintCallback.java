/*
 * Outcomes reported by FingerprintAuthCallback while FingerprintHelper is listening.
 */
package fingerprint;

public interface FingerprintCallback {
    void onSucceeded();
    void onFailed();
    void onError(int errId);
}
