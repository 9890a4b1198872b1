/*
 * Holds one ek1, created at class load with tn3.STRING in both of its type positions.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class StringAdConstants {

    public static final ek1 STRING_TO_STRING;

    static {
        StringFieldType stringType = tn3.STRING;
        STRING_TO_STRING = new ek1(stringType, stringType, "");
    }
}
