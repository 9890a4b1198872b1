package model;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;

import grouplist.GroupedListAdapter;

import java.util.HashSet;
import java.util.List;

/** The binned screenshots with the same days left; selectedItems are the ones to restore or remove. */
public final class RecycleBinScreenshotGroup implements GroupedListAdapter.Group {
    public final int daysLeft;
    public final List<RecycleBinScreenshot> items;
    public final HashSet<RecycleBinScreenshot> selectedItems = new HashSet<>();

    public RecycleBinScreenshotGroup(int daysLeft, List<RecycleBinScreenshot> items) {
        this.daysLeft = daysLeft;
        this.items = items;
    }

    @Override
    public int getChildCount() {
        return items.size();
    }
}
