/*
 * Click handler that asks the widget function activity to run a PinStorageWidgetStep built from
 * that activity and the value 1.
 */
package app.widget.ui;

import android.view.View;

import com.applovin.impl.PinStorageWidgetStep;

import fancy.lib.widget.activity.WidgetFunctionActivity;

public final class WidgetActionClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;

    public WidgetActionClickListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final int i = WidgetFunctionActivity.sFlag;
        // WidgetAdClickListener follows the same pattern with a preview step and the value 2.
        activity.runAction(new PinStorageWidgetStep(activity, 1));
    }
}
