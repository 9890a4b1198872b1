/*
 * Resumes a multi-app backup after a runtime permission prompt: a grant passes the saved package
 * names to the app manager presenter, and a denial does nothing.
 */
package app.listener;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import java.util.Set;

import permission.PermissionHelper;

public final class PackageSelectionCallback implements PermissionHelper.PermissionCallback {
    public final AppManagerActivity activity;
    /**
     * Holds the set reference it was given, not a copy, so changes made to that set before the
     * result arrives are included.
     */
    public final Set packageNames;

    public PackageSelectionCallback(AppManagerActivity appManagerActivity, Set packageNames) {
        this.activity = appManagerActivity;
        this.packageNames = packageNames;
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        if(granted) {
            this.activity.presenterDelegate.getPresenter().backupApps(this.packageNames);
        }
    }
}
