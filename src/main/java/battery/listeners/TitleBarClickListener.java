/*
 * Click listener shared by two owners, chosen by type. Type 0 expects a BatteryInfoMainActivity
 * and closes it. Any other type expects a TitleBar and switches it back to its last mode.
 */
package battery.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;

public final class TitleBarClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback owner;

    public TitleBarClickListener(KeyEvent.Callback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BatteryInfoMainActivity activity = (BatteryInfoMainActivity) owner;
                // Static read; the value is unused.
                int requestCode = BatteryInfoMainActivity.REQUEST_CODE;
                activity.finish();
                return;
            default:
                TitleBar titleBar = (TitleBar) owner;
                TitleBar.TitleMode lastMode = titleBar.lastMode;
                // A null lastMode falls back to TitleMode.View, so the bar always ends up in some
                // mode.
                if (lastMode != null) {
                    titleBar.switchToMode(lastMode);
                } else {
                    titleBar.switchToMode(TitleBar.TitleMode.View);
                }
        }
    }
}
