/*
 * Opens the system app-details settings screen for one package from an action dialog, then closes
 * that dialog.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

public final class AppSettingsListener implements View.OnClickListener {
    public final AppManagerActivity.AppActionsDialogFragment dialog;
    public final AppManagerActivity context;
    public final String packageName;

    public AppSettingsListener(AppManagerActivity.AppActionsDialogFragment dialogFragment, AppManagerActivity appManagerActivity, String s) {
        this.dialog = dialogFragment;
        this.context = appManagerActivity;
        this.packageName = s;
    }

    @Override 
    public final void onClick(View view) {
        AppManagerActivity.AppActionsDialogFragment dialogFragment = this.dialog;
        AppManagerActivity appManagerActivity = this.context;
        // Uri.fromParts builds a package: scheme Uri; for example, packageName com.example.app
        // gives package:com.example.app. ACTION_APPLICATION_DETAILS_SETTINGS uses that Uri to pick
        // the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.packageName, null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        appManagerActivity.startActivity(intent);
        // The dialog is dismissed only after startActivity returns, and the activity, not the
        // dialog, starts the intent.
        dialogFragment.dismiss();
    }
}
