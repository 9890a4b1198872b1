package com.ironsource;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * The app's own step (kept under the name its caller uses), kind 2: after the safe state has
 * shown, opens the Wi-Fi security result page.
 */
public final class ci_2 implements Runnable {
    public final Object target;
    public final int kind;

    public ci_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((WifiSecurityMainActivity) target).showCleanResult();
        }
    }
}
