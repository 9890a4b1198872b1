/*
 * Click handler that asks the widget function activity to run a PreviewPinStorageWidgetStep built
 * from that activity and the value 2.
 */
package app.widget.ui;

import android.view.View;

import com.applovin.impl.adview.PreviewPinStorageWidgetStep;

import fancy.lib.widget.activity.WidgetFunctionActivity;

public final class WidgetAdClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;

    public WidgetAdClickListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        int i = WidgetFunctionActivity.sFlag;
        // A new step object is created on every click.
        activity.runAction(new PreviewPinStorageWidgetStep(activity, 2));
    }
}
