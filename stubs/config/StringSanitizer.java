// Stand-in for a Firebase Crashlytics internal (the key/value sanitizer); Crashlytics is not served here.
package config;

public final class StringSanitizer {
    private StringSanitizer() {
    }

    /** The value trimmed and cut to maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
