/*
 * vh1 subclass that only forwards the given map to its superclass constructor.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapWrapper extends vh1 {
    public MapWrapper(Map map) {
        super(map);
    }
}
