package com.applovin.impl;

import android.content.Intent;

import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.activity.WidgetManualGuideActivity;

/**
 * The app's own step: a widget screen's add action, run by
 * WidgetFunctionActivity.runAction. Its widget kind is not named in this part, so the manual
 * guide shows how to add a widget.
 */
public final class SelectClickWidgetGuideStep implements Runnable {
    public final Object target;
    public final int kind;

    public SelectClickWidgetGuideStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WidgetFunctionActivity activity = (WidgetFunctionActivity) target;
        activity.startActivity(new Intent(activity, WidgetManualGuideActivity.class));
    }
}
