package navigation;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Kind 1: from a risky Wi-Fi result, opens the Wi-Fi settings to pick another network.
 */
public final class ChangeWifiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChangeWifiClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((WifiSecurityMainActivity) target).startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }
}
