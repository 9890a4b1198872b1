/*
 * Holds one shared ek1 constant built from tn3.STRING, tn3.MESSAGE and yo_2.o().
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.yo_2;

public abstract class FieldHolder2 {
    public static final ek1 DEFAULT_TYPE2 = new ek1(tn3.STRING, tn3.MESSAGE, yo_2.o());
}
