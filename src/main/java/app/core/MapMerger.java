/*
 * Merges one hk1 map into another and returns the map that holds the result, which can be a
 * different object from the destination.
 */
package app.core;

import ads_mobile_sdk.hk1;

import java.util.AbstractMap;

public final class MapMerger implements MapFieldHandler {

    public static hk1 merge(Object destination, Object source) {
        hk1 target = (hk1) destination;
        AbstractMap additions = (hk1) source;
        // Empty additions return the destination untouched. Otherwise, if target.a is false,
        // target.b() replaces it, and the method throws if the replacement's a is still false.
        if (!additions.isEmpty()) {
            if (!target.a) {
                target = target.b();
            }
            if (!target.a) {
                throw new UnsupportedOperationException();
            }
            if (!additions.isEmpty()) {
                target.putAll(additions);
            }
            return target;
        }
        return target;
    }
}
