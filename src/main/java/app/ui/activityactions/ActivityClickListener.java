/*
 * Dispatches one view click to one of several screens, chosen by the integer type given with the
 * target at construction. The target is cast to the class that type expects, so a mismatched type
 * and target pair throws ClassCastException when the click arrives.
 */
package app.ui.activityactions;

import android.view.View;

import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActivityClickListener(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Type 0 applies duration option 1 in the recent-app sheet, which is how that sheet
            // wires its last-one-hour row.
            case 0: {
                ((RecentAppDurationSheet) target).applyDuration(1);
                break;
            }
            case 1: {
                ScanJunkActivity scanJunkActivity = (ScanJunkActivity) target;

                scanJunkActivity.finish();
                break;
            }

            case 2: {
                ScanBigFilesActivity activity = (ScanBigFilesActivity) target;
                new ScanBigFilesActivity.ConfirmDeleteDialogFragment().showSafely(activity, "ConfirmDeleteDialogFragment");
                break;
            }
            default: {
                EmptyFolderMainActivity activity = (EmptyFolderMainActivity) target;
                // A visible overlay is hidden first; only a click made while the overlay is not
                // showing closes the screen.
                if (activity.overlayView.getVisibility() == View.VISIBLE) {
                    activity.overlayView.setVisibility(View.GONE);
                } else {
                    activity.finish();
                }
                break;
            }
        }
    }
}
