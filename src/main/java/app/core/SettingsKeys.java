/*
 * Holds one shared ek1 spec, built once when the class loads.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class SettingsKeys {
    public static final ek1 settingsSpec;

    static {
        FieldType keyType = tn3.STRING;
        tn3 valueType = tn3.BOOL;
        Boolean defaultValue = Boolean.FALSE;
        // Pairs the STRING key type with the BOOL value type, with FALSE as the default.
        settingsSpec = new ek1(keyType, valueType, defaultValue);
    }
}
