/*
 * Deletes the backed-up APK for one package when the delete confirmation is accepted. It logs the
 * click to analytics and runs the deletion on a background executor through the backup manager
 * presenter.
 */
package app.listener;

import analytics.AnalyticsTracker;

import android.content.DialogInterface;

import com.ironsource.sdk.controller.DeleteBackupTask;

import common.Executors;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

public final class DeleteApkClickListener implements DialogInterface.OnClickListener {
    public final AppBackupManagerActivity activity;
    public final String packageName;

    public DeleteApkClickListener(AppBackupManagerActivity appBackupManagerActivity, String s) {
        this.activity = appBackupManagerActivity;
        this.packageName = s;
    }

    @Override 
    public final void onClick(DialogInterface dialog, int which) {
        // The event is sent on the calling thread before the task is queued, so it is recorded
        // whatever the deletion's outcome.
        AnalyticsTracker.getInstance().sendEvent("CLK_AM_BackupManager_Delete_APK", null);
        // The presenter is looked up now and handed to the task together with the package name,
        // rather than being looked up when the task runs.
        AppBackupManagerPresenter presenter = (AppBackupManagerPresenter)this.activity.presenterDelegate.getPresenter();
        String packageName = this.packageName;
        // Deletion is handed to Executors.BACKGROUND with the presenter and package name, so it
        // runs asynchronously and may finish after onClick returns.
        Executors.BACKGROUND.execute(new DeleteBackupTask(1, presenter, packageName));
    }
}
