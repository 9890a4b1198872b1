package app.core;

import org.json.JSONObject;

import app.remoteconfig.ConditionResolver;

/**
 * Reads a conditional entry's "Value" as text (null when absent).
 */
public final class StringValueParser implements ConditionResolver.ValueParser {
    @Override
    public Object a(JSONObject entry) {
        return entry.has("Value") ? entry.optString("Value") : null;
    }
}
