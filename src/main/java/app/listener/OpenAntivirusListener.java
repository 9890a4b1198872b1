/*
 * Launches the antivirus apps screen for one package from an app action dialog, then closes the
 * dialog.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

public final class OpenAntivirusListener implements View.OnClickListener {
    public final AppManagerActivity.AppActionsDialogFragment dialog;
    public final AppManagerActivity activity;
    public final String packageName;

    public OpenAntivirusListener(AppManagerActivity.AppActionsDialogFragment dialogFragment, AppManagerActivity appManagerActivity, String s) {
        this.dialog = dialogFragment;
        this.activity = appManagerActivity;
        this.packageName = s;
    }

    @Override 
    public final void onClick(View view) {
        AppManagerActivity.AppActionsDialogFragment dialogFragment = this.dialog;
        AppManagerActivity appManagerActivity = this.activity;
        // An explicit intent naming AntivirusAppsActivity, so no other activity is chosen to
        // receive it.
        Intent intent = new Intent(appManagerActivity, AntivirusAppsActivity.class);
        intent.putExtra("avsa://package_name", this.packageName);
        appManagerActivity.startActivity(intent);
        dialogFragment.dismiss();
    }
}
