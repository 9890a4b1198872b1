package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

import fancy.lib.ads.ui.view.NativeAppOpenTopBar;

/**
 * The app's lambda filed under an SDK name. Kind 2: the native app-open loading time is over; the
 * top bar shows "continue" and its click closes the screen from now on.
 */
public final class t0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public t0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NativeAppOpenTopBar topBar = (NativeAppOpenTopBar) target;
        topBar.continueText.setVisibility(View.VISIBLE);
        topBar.progressBar.setVisibility(View.GONE);
        topBar.nextIcon.setVisibility(View.VISIBLE);
        topBar.finished = true;
    }
}
