package base;

/**
 * Puts a prefix before a key.
 */
public final class KeyPrefixer {
    public static String prefix(String prefix, String key) {
        return prefix + key;
    }
}
