// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: holds the features an ad may use.
package app.mraid;

public class FeatureChecker {
    public final SupportedFeatures features;

    public FeatureChecker(SupportedFeatures features) {
        this.features = features;
    }
}
