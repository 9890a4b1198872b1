/*
 * SupplierB that returns a new xx1 on every get call.
 */
package app.core;

import ads_mobile_sdk.xx1;

public final class ObjectSupplierD implements SupplierB {
    @Override
    public final Object get() {
        return new xx1();
    }
}
