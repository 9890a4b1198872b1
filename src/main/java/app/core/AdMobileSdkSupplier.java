/*
 * Supplier that returns a newly constructed a9_2 on every get call.
 */
package app.core;

import ads_mobile_sdk.a9_2;

public final class AdMobileSdkSupplier implements SupplierB {
    @Override
    public final Object get() {
        return new a9_2();
    }
}
