/*
 * Click listener whose actionId picks what to do with target, which is typed as KeyEvent.Callback
 * because both activities and views implement it. Action 0 puts the permission manager's title bar
 * back into View mode. Any other value opens the license upgrade screen from an AdsCardView's
 * context, with "AdsCardView" as the source string.
 */
package app.ui.action;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.taskresult.view.AdsCardView;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

public final class TitleBarClickListener implements View.OnClickListener {

    public final KeyEvent.Callback target;
    public final int actionId;

    public TitleBarClickListener(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (actionId) {
            case 0:
                TitleBar titleBar = ((PermissionManagerMainActivity)this.target).titleBar;
                TitleBar.TitleMode mode = TitleBar.TitleMode.View;
                // Changes only the title bar's mode.
                titleBar.switchToMode(mode);
                break;
            default:
                AdsCardView view = (AdsCardView)this.target;
                Context context = view.getContext();
                // Without a context there is nothing to launch from, so the click is ignored.
                if (context != null) {
                    AppLicenseUpgradeActivity.launch(context, "AdsCardView");
                }

        }

    }
}
