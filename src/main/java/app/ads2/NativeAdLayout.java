package app.ads2;

/**
 * The layout a native ad is rendered into: the presenter inflates layoutId into the ad view.
 */
public final class NativeAdLayout {
    public final int layoutId;

    public NativeAdLayout(int layoutId) {
        this.layoutId = layoutId;
    }
}
