/*
 * vh1 subclass that passes its map to the superclass and adds nothing else.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapHolder extends vh1 {
    public MapHolder(Map map) {
        super(map);
    }
}
