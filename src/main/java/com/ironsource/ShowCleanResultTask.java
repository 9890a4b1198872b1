package com.ironsource;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * The app's own step, kind 2: after the safe state has shown, opens the Wi-Fi security result page.
 */
public final class ShowCleanResultTask implements Runnable {
    public final Object target;
    public final int kind;

    public ShowCleanResultTask(Object target, int kind) {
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
