package com.ironsource;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import model.WifiRiskItem;

/**
 * The app's own step, kind 2: shows the outcome of the Wi-Fi SSL-split check on its state icon.
 */
public final class SslSplitResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SslSplitResultTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 2) {
            WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
            WifiSecurityMainActivity.updateStateIcon(activity.sslSplitStateIcon, false, ((WifiRiskItem) payload).riskLevel == 0);
        }
    }
}
