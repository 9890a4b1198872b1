package fingerprint;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import logging.Logger;

/**
 * Mutable, public state for built-in fingerprint authentication. Its log output is tagged
 * BuiltInFingerprint.
 */
public final class FingerprintHelper {

    public static final Logger LOG = new Logger("BuiltInFingerprint");

    public FingerprintManagerCompat fingerprintManager;
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public Cipher cipher;
    public FingerprintManagerCompat.CryptoObject cryptoObject;

    public boolean isListening;

    public FingerprintCallback callback;

    public FingerprintAuthCallback authCallback;
}
