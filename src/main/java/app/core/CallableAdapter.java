/*
 * Adapts an l23 task to Callable, so each call returns whatever the task's a method yields.
 */
package app.core;

import ads_mobile_sdk.l23;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {

    public final l23 task;

    public CallableAdapter(l23 task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        return task.a();
    }
}
