/*
 * SupplierB that returns a new o43 on every get call.
 */
package app.core;

import ads_mobile_sdk.o43;

public final class ObjectSupplierB implements SupplierB {
    @Override
    public final Object get() {
        return new o43();
    }
}
