/*
 * Adapts an Action to java.util.function.Consumer: each accepted value is passed, together with
 * the stored action, to ds0.c.
 */
package app.core;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.vr0;

import java.util.function.Consumer;

import func.Action;

public final class ConsumerAdapterA implements Consumer {
    public final Action action;

    public ConsumerAdapterA(vr0 x) {
        this.action = x;
    }

    @Override
    public final void accept(Object obj) {
        ds0.c(this.action, obj);
    }
}
