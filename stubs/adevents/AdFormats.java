// Stand-in for an ad SDK's ad format names; the SDK is not part of this build.
package adevents;

public final class AdFormats {
    private static final String[] NAMES = {"Interstitial", "Rewarded", "Native", "Banner", "AppOpen", "RewardedInterstitial"};

    private AdFormats() {
    }

    public static String nameOf(int format) {
        return format >= 0 && format < NAMES.length ? NAMES[format] : "Unknown";
    }
}
