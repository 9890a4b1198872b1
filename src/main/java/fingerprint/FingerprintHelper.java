/*
 * Wraps FingerprintManagerCompat to listen for one finger at a time. startListening stores the
 * caller's FingerprintCallback, makes a fresh FingerprintAuthCallback and CancellationSignal, sets
 * isListening and starts authentication with a crypto object from createCryptoObject. The
 * isListening flag is shared with FingerprintAuthCallback, which clears it on success or error and
 * forwards results only while it is set.
 */
package fingerprint;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import logging.Logger;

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

    public CancellationSignal cancellationSignal;

    public FingerprintHelper(Context context) {
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    /** A sensor is there and at least one finger is enrolled. */
    public boolean isAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    /** Listens for a finger until it matches, an error ends it, or stopListening. */
    public void startListening(FingerprintCallback callback) {
        // While already listening the call returns at once, so the new callback is dropped and the
        // first one keeps getting results.
        if (isListening) {
            return;
        }
        this.callback = callback;
        authCallback = new FingerprintAuthCallback(this);
        cancellationSignal = new CancellationSignal();
        // The flag must be true before results can arrive, since FingerprintAuthCallback drops any
        // result it sees while the flag is false.
        isListening = true;
        fingerprintManager.authenticate(createCryptoObject(), 0, cancellationSignal, authCallback, null);
    }

    public void stopListening() {
        if (isListening) {
            // The order matters: the flag drops before cancel, so nothing the cancel triggers
            // reaches the caller.
            isListening = false;
            cancellationSignal.cancel();
        }
    }

    /** A cipher over a key of the Android key store; without that store the finger is read with no crypto object. */
    public FingerprintManagerCompat.CryptoObject createCryptoObject() {
        try {
            // This runs on every startListening, so each listen generates a new AES key under the
            // alias app_lock_fingerprint.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder("app_lock_fingerprint",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            SecretKey key = keyGenerator.generateKey();
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
        } catch (Exception e) {
            LOG.warn("No key store for the fingerprint, listen without a crypto object", e);
            cryptoObject = null;
        }
        return cryptoObject;
    }
}
