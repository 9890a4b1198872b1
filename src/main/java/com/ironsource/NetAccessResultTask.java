package com.ironsource;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import model.WifiRiskItem;

/**
 * The app's own step, kind 2: shows the outcome of the Wi-Fi internet-access check on its state
 * icon.
 */
public final class NetAccessResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public NetAccessResultTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 2) {
            WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
            WifiSecurityMainActivity.updateStateIcon(activity.netAccessStateIcon, false, ((WifiRiskItem) payload).riskLevel == 0);
        }
    }
}
