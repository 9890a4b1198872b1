package sorting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import fancy.lib.appmanager.model.AppInfo;

/** The apps of one app manager tab, kept in the tab's order; reselecting the tab flips the direction. */
public class SortableAppList {
    public final List<AppInfo> apps = new ArrayList<>();
    public final Comparator<AppInfo> comparator;
    public boolean sortAscending;
    /** Told after each sort, to show the new order. */
    public Runnable onSorted;

    public SortableAppList(Comparator<AppInfo> comparator, boolean sortAscending) {
        this.comparator = comparator;
        this.sortAscending = sortAscending;
    }

    public void setApps(List<AppInfo> items) {
        apps.clear();
        apps.addAll(items);
        sort();
    }

    public void sort() {
        Collections.sort(apps, sortAscending ? comparator : Collections.reverseOrder(comparator));
        if (onSorted != null) {
            onSorted.run();
        }
    }
}
