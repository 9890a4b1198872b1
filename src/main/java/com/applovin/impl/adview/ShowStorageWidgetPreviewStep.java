package com.applovin.impl.adview;

import android.view.View;

import app.widget.ui.WidgetStorageLayoutListener;

/**
 * The app's own step: once WidgetStorageLayoutListener has
 * drawn the storage-usage preview, the widget screen shows it.
 */
public final class ShowStorageWidgetPreviewStep implements Runnable {
    public final Object target;
    public final int kind;

    public ShowStorageWidgetPreviewStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WidgetStorageLayoutListener) target).activity.widgetContainer.setVisibility(View.VISIBLE);
    }
}
