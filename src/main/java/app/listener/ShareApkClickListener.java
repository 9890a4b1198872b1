/*
 * Shares a backed-up APK file through the system chooser from a backup actions sheet, logging the
 * click first. If the file is missing, a short toast appears instead of a share. The sheet is
 * dismissed in either case.
 */
package app.listener;

import analytics.AnalyticsTracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;

import fancyclean.security.battery.phonemaster.R;

import files.FileUriHelper;

import java.io.File;

public final class ShareApkClickListener implements View.OnClickListener {
    public final AppBackupManagerActivity.BackupApkActionsDialogFragment dialog;
    public final AppBackupManagerActivity context;
    public final String filePath;

    public ShareApkClickListener(AppBackupManagerActivity.BackupApkActionsDialogFragment bottomSheetDialog, AppBackupManagerActivity appBackupManagerActivity, String s) {
        this.dialog = bottomSheetDialog;
        this.context = appBackupManagerActivity;
        this.filePath = s;
    }

    @Override 
    public final void onClick(View view) {
        AppBackupManagerActivity.BackupApkActionsDialogFragment bottomSheetDialog = this.dialog;
        AnalyticsTracker.getInstance().sendEvent("CLK_AM_BackupManager_Share_APK", null);
        AppBackupManagerActivity context = this.context;
        File file = new File(this.filePath);
        // Existence is checked before building the Uri, so a deleted backup gives the not-exist
        // hint rather than a share of a missing file.
        if(!file.exists()) {
            Toast.makeText(context, R.string.hint_backup_file_not_exist, Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // FileUriHelper turns the file into a Uri, because a share intent passes its content
            // as a Uri in EXTRA_STREAM, not as a path.
            Uri uri = FileUriHelper.getUriForFile(context, file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("*/*");
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser is titled with title_backup_share_apk and wraps the send intent, flags
            // included, as its target.
            Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.title_backup_share_apk));
            context.startActivity(chooserIntent);
        }
        bottomSheetDialog.dismiss();
    }
}
