/*
 * Opens the backup manager screen when a backup-viewing dialog's button is pressed, after logging
 * the click to analytics.
 */
package app.listener;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import java.util.HashMap;
import java.util.Map;

public final class OpenBackupDialogListener implements DialogInterface.OnClickListener {
    public final AppManagerActivity.ViewBackupDialogFragment fragment;

    public OpenBackupDialogListener(AppManagerActivity.ViewBackupDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override 
    public final void onClick(DialogInterface dialog, int which) {
        // An empty map is passed as the event's parameters, so the event carries only its name,
        // CLK_AM_BackupManager. OpenBackupListener sends the same name.
        Map map = new HashMap();
        AnalyticsTracker.getInstance().sendEvent("CLK_AM_BackupManager", map);
        AppManagerActivity.ViewBackupDialogFragment dialogFragment = this.fragment;
        Context context = dialogFragment.getContext();
        Intent intent = new Intent(context, AppBackupManagerActivity.class);
        // The intent is built from the fragment's own Context and started through the fragment
        // itself, not through a stored activity.
        dialogFragment.startActivity(intent);
    }
}
