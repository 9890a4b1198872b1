/*
 * Groups one day's screenshots for a grouped list adapter, with a selection set beside the list
 * and a bounds-checked lookup by position.
 */
package model;

import fancy.lib.screenshotclean.model.Screenshot;

import grouplist.GroupedListAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/** The screenshots taken on one day; selectedItems are the ones to delete. */
public final class ScreenshotGroup implements GroupedListAdapter.Group {
    public final String title;
    public final ArrayList<Screenshot> items;
    public final HashSet<Screenshot> selectedItems = new HashSet<>();

    public ScreenshotGroup(String title, ArrayList<Screenshot> items) {
        this.title = title;
        // The caller's list is stored, not copied, so the caller's later changes show here.
        this.items = items;
    }

    public Screenshot getScreenshot(int index) {
        // An index outside 0 to size minus one, such as -1 or size, gives null instead of
        // throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getChildCount() {
        return items.size();
    }
}
