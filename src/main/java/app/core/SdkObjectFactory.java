/*
 * Supplier that returns a new ub2 on every get call.
 */
package app.core;

import ads_mobile_sdk.ub2;

public final class SdkObjectFactory implements InstanceSupplier {
    @Override
    public final Object get() {
        return new ub2();
    }
}
