/*
 * Adapts an Action to java.util.function.Consumer: each accepted value is passed, together with
 * the stored action, to ds0.f.
 */
package app.core;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.yr0;

import java.util.function.Consumer;

import func.Action;

public final class ConsumerAdapterB implements Consumer {
    public final Action action;

    public ConsumerAdapterB(yr0 x) {
        this.action = x;
    }

    @Override
    public final void accept(Object obj) {
        ds0.f(this.action, obj);
    }
}
