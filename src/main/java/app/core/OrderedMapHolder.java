/*
 * Exposes the map kept by e_2 through ValueGetter: get returns the inherited field a.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedMapHolder extends ads_mobile_sdk.e_2 implements ValueGetter {
    @Override
    public final Object get() {
        return a;
    }

    public OrderedMapHolder(LinkedHashMap map) {
        super(map);
    }
}
