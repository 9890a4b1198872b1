/*
 * vh1 subclass that hands the given Map straight to its superclass constructor.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class EntryMap extends vh1 {

    public EntryMap(Map map) {
        super(map);
    }
}
