/*
 * Implements InstanceProvider by returning a new mr2 on each get call.
 */
package app.core;

import ads_mobile_sdk.mr2;

public final class FactoryProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return new mr2();
    }
}
