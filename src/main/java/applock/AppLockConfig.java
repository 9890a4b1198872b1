package applock;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger;

/**
 * App-lock secrets: the hash stored for a PIN or pattern, its check, and the key the security
 * answer is encrypted with.
 */
public final class AppLockConfig {
    public static final Logger logger = Logger.forClass(AppLockConfig.class);
    public static final String encryptKey = "app_lock_security_answer";

    /** SHA-256 of the PIN or pattern, as lower-case hex. */
    public static String encodePin(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the input hashes to the stored hash; false when no hash is stored. */
    public static boolean matches(String input, String storedHash) {
        return input != null && storedHash != null && storedHash.equals(encodePin(input));
    }
}
