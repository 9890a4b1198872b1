/*
 * SupplierB that returns a new rk_2 on every get call.
 */
package app.core;

public final class ObjectSupplierC implements SupplierB {
    @Override
    public final Object get() {
        return new ads_mobile_sdk.rk_2();
    }
}
