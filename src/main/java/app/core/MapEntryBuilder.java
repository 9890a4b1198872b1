/*
 * xs0 builder for g1_2 messages; getEntries exposes the map held by the message being built.
 */
package app.core;

import ads_mobile_sdk.xs0;

import java.util.Collections;
import java.util.Map;

public final class MapEntryBuilder extends xs0 {
    public MapEntryBuilder() {
        super(ads_mobile_sdk.g1_2.O());
    }

    public final Map getEntries() {
        // The read-only wrapper makes any write through the returned map throw
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.g1_2.p((ads_mobile_sdk.g1_2) this.b_4)));
    }
}
