package com.applovin.impl.adview;

import fancy.lib.widget.activity.WidgetFunctionActivity;

/**
 * The app's own step: a tap on the widget screen's preview,
 * run by WidgetFunctionActivity.runAction. It asks the home screen to pin the storage-usage widget.
 */
public final class PreviewPinStorageWidgetStep implements Runnable {
    public final Object target;
    public final int kind;

    public PreviewPinStorageWidgetStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WidgetFunctionActivity) target).pinStorageWidget();
    }
}
