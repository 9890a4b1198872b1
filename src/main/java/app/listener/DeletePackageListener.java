/*
 * Asks the app manager presenter to uninstall one package chosen in an action dialog, then
 * dismisses the dialog.
 */
package app.listener;

import android.view.View;

import contract.AppManagerPresenterContract;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

public final class DeletePackageListener implements View.OnClickListener {
    public final AppManagerActivity.AppActionsDialogFragment dialog;
    public final AppManagerActivity activity;
    public final String packageName;

    public DeletePackageListener(AppManagerActivity.AppActionsDialogFragment dialogFragment, AppManagerActivity appManagerActivity, String s1) {
        this.dialog = dialogFragment;
        this.activity = appManagerActivity;
        this.packageName = s1;
    }

    @Override 
    public final void onClick(View view) {
        ((AppManagerPresenterContract)this.activity.presenterDelegate.getPresenter()).uninstallApp(this.packageName);
        this.dialog.dismiss();
    }
}
