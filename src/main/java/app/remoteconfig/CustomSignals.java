/*
 * Holds an immutable set of custom-signal keys and values, copied from a mutable Builder map, so
 * later builder edits do not affect it. Null values are allowed and print as <null>.
 */
package app.remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class CustomSignals {

    public final Map<String, String> params;

    public CustomSignals(Builder builder) {
        params = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    public static final class Builder {
        public final HashMap values = new HashMap<>();
    }

    @Override
    public final String toString() {
        // Keys are sorted so the text is stable: {b=2, a=null} prints a=<null>&b=2.
        Map<String, String> sortedParams = new TreeMap<String, String>(params);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue() == null ? "<null>" : entry.getValue());
        }
        return builder.toString();
    }
}
