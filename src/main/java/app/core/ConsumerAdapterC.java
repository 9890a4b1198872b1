/*
 * Adapts an Action to java.util.function.Consumer: each accepted value is passed, together with
 * the stored action, to ds0.d.
 */
package app.core;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.wr0;

import java.util.function.Consumer;

import func.Action;

public final class ConsumerAdapterC implements Consumer {
    public final Action action;

    public ConsumerAdapterC(wr0 x) {
        this.action = x;
    }

    @Override
    public final void accept(Object obj) {
        ds0.d(this.action, obj);
    }
}
