package com.applovin.impl.adview;

import android.view.View;

import app.widget.ui.WidgetStorageLayoutListener;

/**
 * The app's own step (kept under the name its caller uses): once WidgetStorageLayoutListener has
 * drawn the storage-usage preview, the widget screen shows it.
 */
public final class i0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WidgetStorageLayoutListener) target).activity.widgetContainer.setVisibility(View.VISIBLE);
    }
}
