package app.core;

/**
 * Number-with-suffix texts for rows and labels, e.g. "420 DPI" or "75%".
 */
public final class FormatHelper {
    public static String concat(int value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }
}
