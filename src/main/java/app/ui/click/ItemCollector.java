/*
 * One object implements three unrelated callback interfaces, and each method casts the stored
 * owner to the type its interface needs. The methods build group items, pass scan-state changes on
 * to a BaseScanActivity, and store an app's intercept choice through a
 * NotificationCleanSettingsActivity. Calling a method whose interface does not match the owner's
 * runtime class throws ClassCastException.
 */
package app.ui.click;

import adapters.NotificationAppsAdapter;

import com.google.common.collect.ImmutableList;

import fancy.lib.common.ui.activity.BaseScanActivity;
import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

import grouping.ItemGroup;

import model.AppInterceptConfig;

import notificationclean.NotificationCleanManager;

import scanning.ScanStateHelper;

import selection.GroupSelector;

public final class ItemCollector implements ScanStateHelper.Listener, GroupSelector.ItemInfo.Factory, NotificationAppsAdapter.Listener {
    public final Object owner;

    public ItemCollector(Object owner) {
        this.owner = owner;
    }

    /**
     * Builds one GroupItem per entry of the group, each sharing the owner as its Parameters and
     * taking that entry's selection value.
     */
    @Override
    public final ImmutableList buildItems(int i, ItemGroup trashFileGroupInfo, int[] selectedItems) {
        GroupSelector.Parameters onClickListener = (GroupSelector.Parameters) this.owner;
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        // For a group of length 3, items are made for indexes 0, 1 and 2 with selectedItems[0..2].
        // selectedItems must hold at least length values, or an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int index = 0; index < trashFileGroupInfo.length; index++) {
            builder.add(new GroupSelector.GroupItem(i, trashFileGroupInfo, index, onClickListener, selectedItems[index]));
        }
        return builder.build();
    }

    @Override
    public final void notifyScanState(boolean state) {
        ((BaseScanActivity) this.owner).onScanStateChanged(state);
    }

    /** A row's check box in the notification cleaner's settings: stores whether that app is cleaned. */
    @Override
    public final void onAppInterceptChanged(AppInterceptConfig app, boolean intercept) {
        ((NotificationCleanSettingsActivity) this.owner).notificationManager.setInterceptType(app.packageName, intercept ? NotificationCleanManager.INTERCEPT : 0);
    }
}
