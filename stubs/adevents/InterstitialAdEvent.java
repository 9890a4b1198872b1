// Stand-in for an ad SDK's interstitial event (the ad format it is about); the SDK is not part of this build.
package adevents;

public class InterstitialAdEvent {
    public final int format;

    public InterstitialAdEvent(int format) {
        this.format = format;
    }
}
