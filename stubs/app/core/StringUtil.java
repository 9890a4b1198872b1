// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: joins two strings.
package app.core;

public final class StringUtil {
    public static String concat(String first, String second) {
        return first + second;
    }
}
