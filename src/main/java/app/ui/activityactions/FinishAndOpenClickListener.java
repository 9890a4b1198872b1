/*
 * Routes a click by its type code: it applies duration option 2 in the recent-app sheet, forwards
 * to the junk scan screen's action button, or by default moves from the empty-folder list to the
 * clean screen. The default path publishes the adapter's folder list through the shared data
 * holder under a fixed key before the next activity starts, so the clean screen can read it by
 * that key.
 */
package app.ui.activityactions;

import android.content.Intent;
import android.view.View;

import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import folders.FolderInfo;

import java.util.List;

import holder.DataHolder;

public final class FinishAndOpenClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public FinishAndOpenClickListener(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ((RecentAppDurationSheet) target).applyDuration(2);
                break;
            }
            case 1: {
                ScanJunkActivity scanJunkActivity = (ScanJunkActivity) target;

                scanJunkActivity.onActionButtonClicked();
                break;
            }
            default: {
                EmptyFolderMainActivity activity = (EmptyFolderMainActivity) target;
                // A click arriving while the screen is finishing does nothing, so the clean screen
                // is never launched from a screen already on its way out.
                if (activity.isFinishing()) {
                    return;
                }

                List<FolderInfo> checkedFolderInfoList = activity.folderAdapter.folders;
                Intent intent = new Intent(activity, CleanEmptyFolderActivity.class);
                // Hand the folders over to the clean screen
                DataHolder.getInstance().put(checkedFolderInfoList, "empty_folder://empty_folders");
                activity.startActivity(intent);
                // Passing 0, 0 drops the transition animation between the two screens; the list
                // screen then finishes so back does not return to it.
                activity.overridePendingTransition(0, 0);
                activity.finish();
                break;
            }
        }
    }
}
