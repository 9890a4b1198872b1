/*
 * Handles clicks for four screens keyed by type code: duration option 4 in the recent-app sheet,
 * toggling the current photo's selection in the photo viewer, asking for usage access on the junk
 * scan screen, and closing the empty-folder settings screen. In the photo case the checkbox is
 * toggled first, its new state is written to the data source for the pager's current page, and
 * then the selected-count title is refreshed from the data source.
 */
package app.ui.activityactions;

import android.view.View;

import app.photo.PhotoViewFragment;

import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import fancyclean.security.battery.phonemaster.R;

public final class ToggleSelectClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ToggleSelectClickListener(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ((RecentAppDurationSheet) target).applyDuration(4);
                break;
            }
            case 1: {
                PhotoViewFragment photoViewFragment = (PhotoViewFragment) target;
                // Toggle before reading checked, so the stored selection matches what the box now
                // shows.
                photoViewFragment.selectCheckBox.toggle();

                photoViewFragment.dataSource.setPhotoSelected(photoViewFragment.pager.getCurrentItem(), photoViewFragment.selectCheckBox.checked);

                // The count is read from the data source after the update, so it includes the
                // photo just changed.
                photoViewFragment.selectCountView.setText(photoViewFragment.getString(R.string.title_selected_count, photoViewFragment.dataSource.getSelectedCount()));
                break;
            }
            case 2: {
                ScanJunkActivity activity;

                ScanJunkActivity.AskForUsageAccessDialogFragment dialogFragment;
                activity = (ScanJunkActivity) target;

                dialogFragment = ScanJunkActivity.AskForUsageAccessDialogFragment.newInstance(false);
                dialogFragment.showSafely(activity, "AskForUsageAccessDialogFragment");
                break;
            }
            default: {
                EmptyFolderSettingsActivity activity = (EmptyFolderSettingsActivity) target;

                activity.finish();
                break;
            }
        }
    }
}
