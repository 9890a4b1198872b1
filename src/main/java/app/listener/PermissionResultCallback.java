/*
 * Finishes a single-app backup after the runtime permission prompt: a grant makes the app manager
 * presenter back up the stored package, and a denial is ignored.
 */
package app.listener;

import contract.AppManagerPresenterContract;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import permission.PermissionHelper;

public final class PermissionResultCallback implements PermissionHelper.PermissionCallback {
    public final AppManagerActivity activity;
    public final String packageName;

    public PermissionResultCallback(AppManagerActivity appManagerActivity, String packageName) {
        this.activity = appManagerActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        AppManagerActivity appManagerActivity = this.activity;
        // The presenter is fetched when the result arrives, not when the prompt opened, so the
        // call goes to whichever presenter the delegate holds at that time.
        if(granted) {
            ((AppManagerPresenterContract)appManagerActivity.presenterDelegate.getPresenter()).backupApp(this.packageName);
        }
    }
}
