/*
 * Responds to the disguise lock toggle by updating the screen and saving the choice. Turning it on
 * shows the select-all and deselect-all title bar items, sets the status text to enabled and hides
 * the hint view. Turning it off does the reverse. The new state is saved through the config
 * helper, and an analytics event records whether it was turned on or off.
 */
package app.applock.listener;

import android.view.View;
import android.widget.TextView;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import analytics.AnalyticsTracker;
import applockconfig.AppLockConfigHelper;
import fancy.lib.applock.ui.activity.DisguiseLockActivity;

import fancyclean.security.battery.phonemaster.R;

public final class DisguiseLockToggleListener implements ThinkToggleButton.ToggleListener {
    public final DisguiseLockActivity activity;
    public final TextView statusText;
    public final View hintView;

    public DisguiseLockToggleListener(DisguiseLockActivity disguiseLockActivity, TextView textView, View view) {
        this.activity = disguiseLockActivity;
        this.statusText = textView;
        this.hintView = view;
    }

    @Override
    public final void onToggled(ThinkToggleButton thinkToggleButton, boolean enabled) {
        this.activity.selectAllItem.visible = enabled;
        this.activity.deselectAllItem.visible = enabled;
        // Runs after both visibility flags are set, so one refresh covers both items.
        this.activity.titleBar.refresh();
        this.statusText.setText(enabled ? R.string.enabled : R.string.disabled);
        // The hint is visible only while the disguise lock is off.
        this.hintView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        AppLockConfigHelper.getInstance(this.activity).setDisguiseLockEnabled(enabled);
        if (enabled) {
            AnalyticsTracker.getInstance().sendEvent("enable_disguise_lock", null);
        } else {
            AnalyticsTracker.getInstance().sendEvent("disable_disguise_lock", null);
        }
    }
}
