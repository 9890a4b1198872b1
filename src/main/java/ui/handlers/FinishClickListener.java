/*
 * Closes the given Wi-Fi security activity when the bound view is clicked, and keeps a strong
 * reference to that activity for as long as the listener exists.
 */
package ui.handlers;

import android.view.View;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * 结束点击监听器
 */
public final class FinishClickListener implements View.OnClickListener {

    public final WifiSecurityMainActivity activity;

    public FinishClickListener(WifiSecurityMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
