package app.ui.click;

import collect.ArrayFixedList;
import collect.FixedList;

import fancy.lib.common.ui.activity.BaseScanActivity;

import grouping.ItemGroup;

import scanning.ScanStateHelper;

import selection.GroupSelector;

public final class ItemCollector implements ScanStateHelper.Listener, GroupSelector.ItemInfo.Factory {
    public final Object owner;

    public ItemCollector(Object owner) {
        this.owner = owner;
    }

    @Override
    public final ArrayFixedList buildItems(int i, ItemGroup trashFileGroupInfo, int[] selectedItems) {
        GroupSelector.Parameters onClickListener = (GroupSelector.Parameters) this.owner;
        FixedList.Builder builder = new FixedList.Builder<>();
        for (int index = 0; index < trashFileGroupInfo.length; index++) {
            builder.add(new GroupSelector.GroupItem(i, trashFileGroupInfo, index, onClickListener, selectedItems[index]));
        }
        return builder.build();
    }

    @Override
    public final void notifyScanState(boolean state) {
        ((BaseScanActivity) this.owner).onScanStateChanged(state);
    }
}
