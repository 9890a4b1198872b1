/*
 * Holds one ek1, created at class load from a STRING key type, a MESSAGE value type and the ia_2
 * instance that ia_2.o() returns.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class StringMessageConstants {

    public static final ek1 STRING_TO_MESSAGE;

    static {
        StringFieldType keyType = tn3.STRING;
        MessageFieldType valueType = tn3.MESSAGE;
        ads_mobile_sdk.ia_2 defaultValue = ads_mobile_sdk.ia_2.o();
        STRING_TO_MESSAGE = new ek1(keyType, valueType, defaultValue);
    }
}
