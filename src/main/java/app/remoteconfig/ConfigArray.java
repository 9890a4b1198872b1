/*
 * Wraps a JSON array together with a resolver, so that strings read by index pass through the
 * resolver's value converter.
 */
package app.remoteconfig;

import org.json.JSONArray;

public final class ConfigArray {
    public final JSONArray array;
    public final ConfigValueResolver reader;

    public ConfigArray(JSONArray array, ConfigValueResolver reader) {
        this.array = array;
        this.reader = reader;
    }

    public final String getString(int index) {
        // A missing index becomes an empty string through optString before conversion, and the
        // converter's default is also empty.
        return reader.store.toStringValue(array.optString(index), "");
    }

    @Override
    public final String toString() {
        return array.toString();
    }
}
