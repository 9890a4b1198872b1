package app.ads2;

/**
 * Told when the ad SDK has finished initializing.
 */
public interface AdsInitCallback {
    void onInitComplete();
}
