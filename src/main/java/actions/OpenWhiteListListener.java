/*
 * Title-bar button listener that, on a click, starts the trusted-network list screen, using the
 * Wi-Fi security main screen it was built with as both the launch context and the starter.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

/**
 * The Wi-Fi security title button: opens the list of trusted networks.
 */
public final class OpenWhiteListListener implements TitleBar.OnButtonClickListener {
    public final WifiSecurityMainActivity activity;

    public OpenWhiteListListener(WifiSecurityMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WifiSecurityWhiteListActivity.class));
    }
}
