package app.widget.ui;

import android.view.View;

import com.applovin.impl.qc_2;

import fancy.lib.widget.activity.WidgetFunctionActivity;

/**
 * On click, hands runAction a task built around this activity.
 */
public final class WidgetActionClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;

    public WidgetActionClickListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final int i = WidgetFunctionActivity.sFlag;
        activity.runAction(new qc_2(activity, 1));
    }
}
