/*
 * Handles clicks for two unrelated targets chosen by id. Id 0 opens a backup confirmation dialog
 * for the apps selected in the app manager. Any other id forwards a list item's click to that
 * item's own listener.
 */
package app.listener;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import java.util.HashSet;

import thinkitem.ThinkItem;

public final class BackupClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int id;

    public BackupClickListener(KeyEvent.Callback callback, int i) {
        this.id = i;
        this.target = callback;
    }

    @Override 
    public final void onClick(View view) {
        switch(id) {
            case 0: {
                AppManagerActivity appManagerActivity = (AppManagerActivity)target;
                HashSet selectedPackages = appManagerActivity.selectedPackages;
                // Does nothing when the selection is null or empty. Otherwise the dialog gets the
                // count in its arguments; for example, 3 selected packages put BACKUP_APPS_COUNT =
                // 3.
                if(selectedPackages != null && selectedPackages.size() > 0) {
                    int count = selectedPackages.size();
                    AppManagerActivity.BackupConfirmDialogFragment confirmDialog = new AppManagerActivity.BackupConfirmDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("BACKUP_APPS_COUNT", count);
                    confirmDialog.setArguments(bundle);
                    confirmDialog.showSafely(appManagerActivity, "backup_confirm_dialog");
                }
                return;
            }
            default: {
                ThinkItem thinkItem = (ThinkItem)target;
                ThinkItem.ItemClickListener itemClickListener = thinkItem.itemClickListener;
                // The item's listener is optional. With none set the click is ignored; otherwise
                // the listener gets the item's position and id.
                if(itemClickListener != null) {
                    itemClickListener.onThinkItemClick(thinkItem.getPosition(), thinkItem.getId());
                }
            }
        }
    }
}
