/*
 * vh1 subclass whose only constructor hands the given map to vh1.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapBuilder extends vh1 {

    public MapBuilder(Map map) {
        super(map);
    }
}
