/*
 * SupplierB that returns a new mx2 on every get call.
 */
package app.core;

import ads_mobile_sdk.mx2;

public final class ObjectSupplierA implements SupplierB {
    @Override
    public final Object get() {
        return new mx2();
    }
}
