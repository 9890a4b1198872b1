/*
 * Holds one shared ek1 constant built from tn3.STRING, tn3.MESSAGE and em1.p().
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.em1;
import ads_mobile_sdk.tn3;

public abstract class FieldHolder {
    public static final ek1 DEFAULT_TYPE = new ek1(tn3.STRING, tn3.MESSAGE, em1.p());
}
