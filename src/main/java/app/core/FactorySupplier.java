/*
 * Supplier whose get builds a new object on each call, chosen by variant: 0 gives an oj3, any
 * other value an EmptyMarker3.
 */
package app.core;

import ads_mobile_sdk.oj3;

public final class FactorySupplier implements SupplierB {

    public final int variant;

    public FactorySupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return new oj3();
            default:
                return new EmptyMarker3();
        }
    }
}
