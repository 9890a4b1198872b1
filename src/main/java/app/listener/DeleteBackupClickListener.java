/*
 * Replaces a backup actions sheet with a delete confirmation dialog for one backup APK. The
 * confirmation is shown over the activity first, then the sheet is dismissed.
 */
package app.listener;

import android.view.View;

import fancy.lib.appmanager.model.BackupApk;
import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;

public final class DeleteBackupClickListener implements View.OnClickListener {
    public final AppBackupManagerActivity.BackupApkActionsDialogFragment dialog;
    public final BackupApk backupApk;
    public final AppBackupManagerActivity activity;

    public DeleteBackupClickListener(AppBackupManagerActivity.BackupApkActionsDialogFragment bottomSheetDialog, BackupApk backupApk, AppBackupManagerActivity appBackupManagerActivity) {
        this.dialog = bottomSheetDialog;
        this.backupApk = backupApk;
        this.activity = appBackupManagerActivity;
    }

    @Override 
    public final void onClick(View view) {
        // The confirmation is shown with the activity as its host, under the tag
        // delete_confirm_dialog, before the sheet closes on the next line.
        AppBackupManagerActivity.DeleteConfirmDialogFragment.newInstance(this.backupApk).showSafely(this.activity, "delete_confirm_dialog");
        this.dialog.dismiss();
    }
}
