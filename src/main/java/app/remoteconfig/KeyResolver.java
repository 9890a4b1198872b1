package app.remoteconfig;

import android.text.TextUtils;

/**
 * Finds which name a ConfigKey is stored under: each suffixed name, then the plain one; in test
 * mode the "test_" form of each is tried first.
 */
public final class KeyResolver {
    public KeyChecker keyChecker;

    public interface KeyChecker {
        boolean hasKey(String key);
    }

    public static String resolve(ConfigKey key, KeyChecker checker, boolean unused, boolean testEnabled) {
        String name = key.name();
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        java.util.ArrayList<String> candidates = new java.util.ArrayList<>();
        if (key.suffixes != null) {
            for (String suffix : key.suffixes) {
                if (!TextUtils.isEmpty(suffix)) {
                    candidates.add(name + "_" + suffix);
                }
            }
        }
        candidates.add(name);
        for (String candidate : candidates) {
            if (testEnabled && checker.hasKey("test_" + candidate)) {
                return "test_" + candidate;
            }
            if (checker.hasKey(candidate)) {
                return candidate;
            }
        }
        return null;
    }
}
