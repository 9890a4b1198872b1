/*
 * Resolves a k9_2 through k9_2.a().get(value), throwing a checked Exception that names this class
 * and the value when nothing is found.
 */
package app.core;

import ads_mobile_sdk.k9_2;

public final class EnumValueLookup {
    public static k9_2 forValue(int value) throws Exception {
        k9_2 level = (k9_2) k9_2.a().get(value);
        if (level == null) {
            throw new Exception("Invalid for value enum " + EnumValueLookup.class.getName() + ": " + value);
        }
        return level;
    }
}
