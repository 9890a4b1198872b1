/*
 * One click handler class serving two targets, chosen by type. Type 0 treats the target as the
 * widget function activity: it opens the manual guide activity and sends a
 * click_more_in_widget_function analytics event. Any other type treats the target as a
 * SegmentControl and selects the segment for the clicked view.
 */
package app.widget.ui;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import fancy.lib.networktraffic.ui.view.SegmentControl;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.activity.WidgetManualGuideActivity;

public final class WidgetClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public WidgetClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        // The type must match the target's class; a mismatch throws ClassCastException when the
        // view is clicked.
        switch (type) {
            case 0: {
                Activity activity = (WidgetFunctionActivity) target;
                int i = WidgetFunctionActivity.sFlag;
                int j = WidgetManualGuideActivity.sFlag;
                activity.startActivity(new Intent(activity, WidgetManualGuideActivity.class));
                // The event is sent after the guide is started and carries no parameters.
                AnalyticsTracker.getInstance().sendEvent("click_more_in_widget_function", null);
                return;
            }
            default: {
                SegmentControl sc = (SegmentControl) target;
                int j = SegmentControl.sFlag;
                // Passes the clicked view itself, so this listener must be set on the segment's
                // own view.
                sc.selectSegment(v);
                return;
            }
        }
    }
}
