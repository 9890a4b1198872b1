/*
 * For kind 3, updates the authentication state icon on the Wi-Fi security screen from a
 * WifiRiskItem; other kinds do nothing.
 */
package tasks;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import model.WifiRiskItem;

/**
 * Kind 3: shows the outcome of the Wi-Fi encryption check on its state icon.
 */
public final class RiskTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RiskTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 3) {
            WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
            // Risk level 0 is passed as true and any other level as false; the middle argument is
            // always false in this call.
            WifiSecurityMainActivity.updateStateIcon(activity.authStateIcon, false, ((WifiRiskItem) payload).riskLevel == 0);
        }
    }
}
