/*
 * Handles the positive choice in two dialogs, chosen by id. For id 0 it starts backing up the apps
 * selected in the app manager, but first checks storage access. On API 30 and above it needs
 * all-files access; below that it needs the runtime storage permissions. When access is missing it
 * asks for it and records the pending request on the activity. Any other id just closes an app
 * lock dialog.
 */
package app.listener;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import app.ads2.AdsManager;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import contract.AppManagerPresenterContract;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import java.util.HashSet;

import mvp.PresenterDelegate;

public final class BackupConfirmListener implements DialogInterface.OnClickListener {
    public final ThinkDialogFragment dialog;
    public final int id;

    public BackupConfirmListener(ThinkDialogFragment dialogFragment, int i) {
        this.id = i;
        this.dialog = dialogFragment;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(this.id) {
            case 0: {
                // getActivity can return null or another activity type. The instanceof check then
                // skips the whole backup.
                FragmentActivity fragmentActivity = ((AppManagerActivity.BackupConfirmDialogFragment)this.dialog).getActivity();
                if(fragmentActivity instanceof AppManagerActivity) {
                    AppManagerActivity appManagerActivity = (AppManagerActivity)fragmentActivity;
                    String[] permissions = appManagerActivity.storagePermissions;
                    PresenterDelegate<AppManagerPresenterContract> presenterDelegate = appManagerActivity.presenterDelegate;
                    HashSet selectedPackages = appManagerActivity.selectedPackages;
                    // The pending request holds a null single package and the selected set. It is
                    // stored before any permission prompt, so the selection is recorded on the
                    // activity before control may leave for a permission screen.
                    appManagerActivity.pendingBackupRequest = new AppManagerActivity.PendingBackupRequest(null, selectedPackages);
                    AppManagerActivity.LOGGER.debug("backup selectedPackages: " + (selectedPackages != null ? selectedPackages.size() : 0), null);
                    if(selectedPackages != null) {
                        // On API 30 and above, access is checked with
                        // Environment.isExternalStorageManager. Older versions use the permission
                        // helper with storagePermissions.
                        if(Build.VERSION.SDK_INT >= 30) {
                            if(Environment.isExternalStorageManager()) {
                                presenterDelegate.getPresenter().backupApps(selectedPackages);
                            }
                            else {
                                // Opens the all-files access prompt under the manage_all_file key
                                // with request code 1647, and records a start time through
                                // AdsManager. The backup itself is not started in this branch.
                                PermissionRequestAutoCloseActivity.start(appManagerActivity, "manage_all_file", 1647);
                                AdsManager.getInstance().getClass();
                                AdsManager.markStartTime();
                            }
                        }
                        else if(appManagerActivity.permissionHelper.hasPermissions(permissions)) {
                            presenterDelegate.getPresenter().backupApps(selectedPackages);
                        }
                        else {
                            // If the user grants the permissions, PackageSelectionCallback calls
                            // backupApps with this same selected set. A denial starts nothing.
                            appManagerActivity.permissionHelper.requestPermissions(permissions, new PackageSelectionCallback(appManagerActivity, selectedPackages), false, false);
                        }
                    }
                }
                return;
            }
            default: {
                AppLockMainActivity.ToolbarStartedDialogFragment toolbarStartedDialogFragment = (AppLockMainActivity.ToolbarStartedDialogFragment)this.dialog;
                toolbarStartedDialogFragment.dismissSafely(toolbarStartedDialogFragment.getActivity());
            }
        }
    }
}
