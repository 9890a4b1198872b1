// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: a page's request to place the ad view, as JSON or as gravities.
package app.position;

import android.graphics.PointF;

import java.util.Map;

public class PositionRequest {
    public String json;
    public Integer horizontalGravity;
    public Integer verticalGravity;

    /** The point of a {"x":..,"y":..} map; null without one. */
    public static PointF toPoint(Map<?, ?> map) {
        if (map == null || !(map.get("x") instanceof Number) || !(map.get("y") instanceof Number)) {
            return null;
        }
        return new PointF(((Number) map.get("x")).floatValue(), ((Number) map.get("y")).floatValue());
    }
}
