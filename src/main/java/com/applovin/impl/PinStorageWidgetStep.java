package com.applovin.impl;

import fancy.lib.widget.activity.WidgetFunctionActivity;

/**
 * The app's own step: the widget screen's add button, run by
 * WidgetFunctionActivity.runAction. It asks the home screen to pin the storage-usage widget.
 */
public final class PinStorageWidgetStep implements Runnable {
    public final Object target;
    public final int kind;

    public PinStorageWidgetStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WidgetFunctionActivity) target).pinStorageWidget();
    }
}
