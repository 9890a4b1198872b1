/*
 * One click listener class serves two screens, and the action code fixes the type of payload.
 * Action 0 expects a WidgetDialogFragment, and any other code expects a
 * DemoLicenseUpgradeActivity, so a mismatched payload fails the cast with ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import logging.Logger;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import fancy.lib.main.ui.activity.BaseMainActivity;
import fancy.lib.widget.activity.WidgetManualGuideActivity;

// Click handler shared by the widget dialog (action 0) and the demo license upgrade screen.
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object payload;

    public DialogActionListener(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BaseMainActivity.WidgetDialogFragment fragment = (BaseMainActivity.WidgetDialogFragment) payload;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, and then the click does nothing, not even
                // the analytics event.
                if (activity != null) {
                    AnalyticsTracker.getInstance().sendEvent("click_try_in_widget_dialog", null);
                    int unusedIntValue = WidgetManualGuideActivity.unusedIntValue;
                    // The guide is started before the dialog is dismissed, while the fragment
                    // still has its activity.
                    activity.startActivity(new Intent(activity, WidgetManualGuideActivity.class));
                    fragment.dismissSafely(activity);
                }
                break;
            }
            default: {
                // Any code other than 0 lands here and simply finishes the upgrade screen.
                DemoLicenseUpgradeActivity activity = (DemoLicenseUpgradeActivity) payload;
                Logger logger = DemoLicenseUpgradeActivity.logger;
                activity.finish();
                break;
            }
        }
    }
}
