package listeners;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

/**
 * The white list's "add" title button: opens the sheet of networks that can be trusted.
 */
public final class AddWhiteListListener implements TitleBar.OnButtonClickListener {
    public final WifiSecurityWhiteListActivity activity;

    public AddWhiteListListener(WifiSecurityWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog().showSafely(activity, "AddWhiteListBottomSheetDialog");
    }
}
