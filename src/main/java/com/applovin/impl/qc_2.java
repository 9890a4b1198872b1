package com.applovin.impl;

import fancy.lib.widget.activity.WidgetFunctionActivity;

/**
 * The app's own step (kept under the name its caller uses): the widget screen's add button, run by
 * WidgetFunctionActivity.runAction. It asks the home screen to pin the storage-usage widget.
 */
public final class qc_2 implements Runnable {
    public final Object target;
    public final int kind;

    public qc_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WidgetFunctionActivity) target).pinStorageWidget();
    }
}
