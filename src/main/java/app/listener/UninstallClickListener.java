/*
 * Handles clicks by id. Id 0 opens the uninstall confirmation for the apps selected in the app
 * manager, passing their count and combined size. Id 1 closes the app lock screen, and any other
 * id closes the app diary screen.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import fancy.lib.appdiary.ui.activity.AppDiaryActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.common.ui.activity.AppBaseActivity;

import java.util.HashSet;

import space.SpaceHelper;

public final class UninstallClickListener implements View.OnClickListener {
    public final AppBaseActivity activity;
    public final int id;

    public UninstallClickListener(AppBaseActivity appBaseActivity, int i) {
        this.id = i;
        this.activity = appBaseActivity;
    }

    @Override 
    public final void onClick(View view) {
        int count;
        switch(this.id) {
            case 0: {
                AppManagerActivity appManagerActivity = (AppManagerActivity)this.activity;
                HashSet selectedPackages = appManagerActivity.selectedPackages;
                // A null or empty selection opens nothing.
                if(selectedPackages != null && selectedPackages.size() > 0) {
                    SpaceHelper usedSpaceHelper = SpaceHelper.getInstance();
                    long totalSize = 0L;
                    for(Object item: selectedPackages) {
                        String packageName = (String)item;
                        long size = usedSpaceHelper.getUsedSpace(packageName);
                        // A size of -2 is left out of the total. For example, sizes 100, -2 and 50
                        // give a total of 150.
                        if(size != -2L) {
                            totalSize += size;
                        }
                    }
                    // The count covers every selected package, including any whose size was left
                    // out of the total.
                    count = selectedPackages.size();
                    AppManagerActivity.UninstallConfirmDialogFragment confirmDialog = new AppManagerActivity.UninstallConfirmDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("UNINSTALL_APPS_COUNT", count);
                    // Both values go into the dialog's arguments; for the sizes above with 3 apps,
                    // UNINSTALL_APPS_COUNT is 3 and FREE_UP_SPACE_SIZE is 150.
                    bundle.putLong("FREE_UP_SPACE_SIZE", totalSize);
                    confirmDialog.setArguments(bundle);
                    confirmDialog.showSafely(appManagerActivity, "uninstall_confirm_dialog");
                }
                return;
            }
            case 1: {
                ((AppLockMainActivity)this.activity).finish();
                return;
            }
            default: {
                ((AppDiaryActivity)this.activity).finish();
            }
        }
    }
}
