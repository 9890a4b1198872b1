/*
 * Starts backing up a single app from its action dialog, checking storage access first. It records
 * the request on the activity and then takes one of three paths. It backs up at once if access is
 * present, sends the user to grant all-files access on API 30 and above, or requests the runtime
 * storage permissions on older versions and lets PermissionResultCallback finish the job. The
 * dialog is dismissed after every branch.
 */
package app.listener;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import app.ads2.AdsManager;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import contract.AppManagerPresenterContract;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import mvp.PresenterDelegate;

public final class PermissionBackupListener implements View.OnClickListener {
    public final AppManagerActivity.AppActionsDialogFragment fragment;
    public final AppManagerActivity activity;
    public final String packageName;

    public PermissionBackupListener(AppManagerActivity.AppActionsDialogFragment dialogFragment, AppManagerActivity appManagerActivity, String s) {
        this.fragment = dialogFragment;
        this.activity = appManagerActivity;
        this.packageName = s;
    }

    @Override 
    public final void onClick(View view) {
        AppManagerActivity appManagerActivity = this.activity;
        String[] permissions = appManagerActivity.storagePermissions;
        PresenterDelegate<AppManagerPresenterContract> presenterDelegate = appManagerActivity.presenterDelegate;
        String s = this.packageName;
        // The pending request holds this package name and a null set, the single-app counterpart
        // of the request BackupConfirmListener stores for many apps.
        appManagerActivity.pendingBackupRequest = new AppManagerActivity.PendingBackupRequest(s, null);
        if(Build.VERSION.SDK_INT >= 30) {
            if(Environment.isExternalStorageManager()) {
                presenterDelegate.getPresenter().backupApp(s);
            }
            else {
                // Uses the same manage_all_file key and request code 1647 as the multi-app backup
                // path in BackupConfirmListener, and no backup starts here.
                PermissionRequestAutoCloseActivity.start(appManagerActivity, "manage_all_file", 1647);
                AdsManager.getInstance().getClass();
                AdsManager.markStartTime();
            }
        }
        else if(appManagerActivity.permissionHelper.hasPermissions(permissions)) {
            presenterDelegate.getPresenter().backupApp(s);
        }
        else {
            // The callback carries the package name, so a later grant calls backupApp for exactly
            // this app.
            appManagerActivity.permissionHelper.requestPermissions(permissions, new PermissionResultCallback(appManagerActivity, s), false, false);
        }
        // Reached after all three branches, so the dialog closes whether the backup ran, a
        // settings screen opened, or a prompt is pending.
        this.fragment.dismiss();
    }
}
