// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: where an ad view is placed: a center point, a spread and a seed.
package app.model;

import android.graphics.PointF;

public class PositionSpec {
    public static final PointF DEFAULT_CENTER = new PointF(0.5f, 0.5f);
    public static final PointF DEFAULT_SPREAD = new PointF(0f, 0f);
    public final PointF center;
    public final PointF spread;
    public final Long seed;

    public PositionSpec(PointF center, PointF spread, Long seed) {
        this.center = center;
        this.spread = spread;
        this.seed = seed;
    }

    public PositionSpec() {
        this(DEFAULT_CENTER, DEFAULT_SPREAD, null);
    }
}
