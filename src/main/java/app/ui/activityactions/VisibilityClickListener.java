/*
 * Per-type click actions: duration option 3 in the recent-app sheet, closing the photo viewer by
 * removing its fragment, the junk scan action button, and showing the empty-folder overlay. The
 * last case pairs with ActivityClickListener's default case, which hides the same overlay on the
 * next click before it would close the screen.
 */
package app.ui.activityactions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.photo.PhotoViewFragment;

import fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

public final class VisibilityClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public VisibilityClickListener(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ((RecentAppDurationSheet) target).applyDuration(3);
                break;
            }
            case 1: {
                PhotoViewFragment photoViewFragment = (PhotoViewFragment) target;
                FragmentManager parentFragmentManager = photoViewFragment.getParentFragmentManager();
                // Removing the fragment through its parent manager closes the viewer; commit
                // schedules the removal rather than running it at once.
                parentFragmentManager.beginTransaction().remove(photoViewFragment).commit();
                break;
            }
            case 2: {
                ScanJunkActivity scanJunkActivity = (ScanJunkActivity) target;
                scanJunkActivity.onActionButtonClicked();
                break;
            }
            default: {
                EmptyFolderMainActivity activity = (EmptyFolderMainActivity) target;
                activity.overlayView.setVisibility(View.VISIBLE);
                activity.folderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
