package com.ironsource;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * The app's own step (kept under the name its callers use). Kind 1: after the Wi-Fi scan's safe
 * state has shown, opens the result page. (Kind 3 is the back-to-front landing screen's; its owner
 * adds that branch.)
 */
public final class wh_2 implements Runnable {
    public final Object target;
    public final int kind;

    public wh_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((WifiSecurityMainActivity) target).showCleanResult();
        }
    }
}
