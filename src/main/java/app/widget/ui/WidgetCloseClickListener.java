/*
 * Click handler that closes the widget function activity by finishing it.
 */
package app.widget.ui;

import android.view.View;

import fancy.lib.widget.activity.WidgetFunctionActivity;

public final class WidgetCloseClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;

    public WidgetCloseClickListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        int i = WidgetFunctionActivity.sFlag;
        // It keeps a reference to the activity it finishes for as long as the listener exists.
        activity.finish();
    }
}
