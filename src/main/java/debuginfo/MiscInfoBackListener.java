/*
 * Keeps a reference to an activity and finishes it when the clicked view is tapped, closing the
 * debug screen.
 */
package debuginfo;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the misc-info debug screen.
 */
public final class MiscInfoBackListener implements View.OnClickListener {
    public final Activity activity;

    public MiscInfoBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
