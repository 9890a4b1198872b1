/*
 * Totals foreground time per app over a begin and end time range and posts the non-excluded totals
 * to the presenter's app usage data; an empty list is posted when the usage stats service is
 * unavailable. Ranges longer than three days add up, per package, the foreground time of daily
 * aggregated stats entries. Shorter ranges group raw usage events into runs of one package, and
 * each run adds the time from its first foreground event to its last background event. Both paths
 * fill one map keyed by package, and exclusion is applied only when that map is turned into the
 * posted list.
 */
package recentapp.usage;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;

import collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import utils.ScreenUtils;

import usagedata.RecentAppContext;

import usagemodel.AppUsageItem;

public final class UsageTotalTask implements Runnable {
    public final RecentAppMainPresenter presenter;

    /**
     * Range start in epoch milliseconds; in the aggregated path, entries last used at or before it
     * are skipped.
     */
    public final long beginTime;

    public final long endTime;

    public UsageTotalTask(final RecentAppMainPresenter presenter, final long beginTime, final long endTime) {
        this.presenter = presenter;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        final RecentAppMainPresenter presenter = this.presenter;
        final RecentAppContext recentAppContext = presenter.recentAppContext;
        // Fails here with NullPointerException if the presenter has no context.
        recentAppContext.getClass();
        final ArrayList<AppUsageItem> emptyResult = new ArrayList<AppUsageItem>();
        final Context context = recentAppContext.context;
        final UsageStatsManager usageStatsManager = (UsageStatsManager)context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            presenter.appUsageData.postValue(emptyResult);
        }
        else {
            // Maps each package name to its AppUsageItem, whose usageTime accumulates across
            // entries or runs.
            final HashMap hashMap = new HashMap();
            final long endTime = this.endTime;
            final long beginTime = this.beginTime;
            // Ranges over three days use aggregated stats, shorter ones raw events
            if (endTime - beginTime > 259200000L) {
                // Interval 0 requests daily entries, so one package can appear once per day and
                // its times are added together.
                final List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(0, beginTime, endTime);
                if (queryUsageStats != null) {
                    for (final UsageStats usageStats : queryUsageStats) {
                        // Entries with no foreground time create no item, so apps never in the
                        // foreground are left out.
                        if (usageStats.getTotalTimeInForeground() <= 0L) {
                            continue;
                        }
                        // An entry last used at or before the range start contributes nothing,
                        // even if its day overlaps the range.
                        if (usageStats.getLastTimeUsed() <= beginTime) {
                            continue;
                        }
                        AppUsageItem appUsageItem;
                        if ((appUsageItem = (AppUsageItem)hashMap.get(usageStats.getPackageName())) != null) {
                            appUsageItem.usageTime += usageStats.getTotalTimeInForeground();
                        }
                        else {
                            // The app name is looked up only the first time a package is seen.
                            hashMap.put(usageStats.getPackageName(), new AppUsageItem(ScreenUtils.getAppName(context, usageStats.getPackageName()), usageStats.getPackageName(), usageStats.getTotalTimeInForeground()));
                        }
                    }
                }
            }
            else {
                final LinkedList groups = new LinkedList();
                final UsageEvents queryEvents = usageStatsManager.queryEvents(beginTime, endTime);
                while (queryEvents != null && queryEvents.hasNextEvent()) {
                    final UsageEvents.Event event = new UsageEvents.Event();
                    // Types 23 and 11 are dropped before grouping, so they never split a run.
                    if (queryEvents.getNextEvent(event) && event.getEventType() != 23 && event.getEventType() != 11) {
                        if (groups.isEmpty() || !Objects.equals(((UsageEvents.Event)((LinkedList)groups.getLast()).getLast()).getPackageName(), event.getPackageName())) {
                            final LinkedList<UsageEvents.Event> group = new LinkedList<UsageEvents.Event>();
                            group.addLast(event);
                            groups.addLast(group);
                        }
                        else {
                            ((LinkedList<UsageEvents.Event>)groups.getLast()).addLast(event);
                        }
                    }
                }
                final Iterator groupsIterator = groups.iterator();
                while (groupsIterator.hasNext()) {
                    final LinkedList group = (LinkedList)groupsIterator.next();
                    // Every event in a run shares this package.
                    final String packageName = ((UsageEvents.Event) group.getFirst()).getPackageName();
                    final Iterator<UsageEvents.Event> groupIterator = group.iterator();
                    UsageEvents.Event startEvent;
                    while (true) {
                        final boolean hasNext = groupIterator.hasNext();
                        startEvent = null;
                        if (!hasNext) {
                            startEvent = null;
                            break;
                        }
                        startEvent = groupIterator.next();
                        if (startEvent.getEventType() == 1) {
                            break;
                        }
                    }
                    final ListIterator<UsageEvents.Event> listIterator = (ListIterator<UsageEvents.Event>)group.listIterator(group.size());
                    UsageEvents.Event endEvent = null;
                    while (listIterator.hasPrevious()) {
                        final UsageEvents.Event previous = listIterator.previous();
                        if (previous.getEventType() == 2) {
                            endEvent = previous;
                            break;
                        }
                    }
                    // A run needs a foreground event before a later background event; otherwise it
                    // adds nothing.
                    if (startEvent == null || endEvent == null || startEvent.getTimeStamp() >= endEvent.getTimeStamp()) {
                        continue;
                    }
                    AppUsageItem appUsageItem2;
                    if ((appUsageItem2 = (AppUsageItem)hashMap.get(packageName)) == null) {
                        appUsageItem2 = new AppUsageItem(ScreenUtils.getAppName(context, packageName), packageName, 0L);
                    }
                    // Example: runs of A spanning 1000 to 4000 and 10000 to 12000 give A a
                    // usageTime of 3000 + 2000 = 5000.
                    appUsageItem2.usageTime += endEvent.getTimeStamp() - startEvent.getTimeStamp();
                    hashMap.put(packageName, appUsageItem2);
                }
            }
            // The result follows HashMap iteration order, not usage time.
            final Collection<AppUsageItem> values = hashMap.values();
            final ArrayList<AppUsageItem> result = new ArrayList<AppUsageItem>();
            if (CollectionUtils2.isNotEmpty((Collection)values)) {
                for (final AppUsageItem item : values) {
                    // Excluded packages were still summed and named above; they are dropped only
                    // here.
                    if (recentAppContext.isExcluded(item.packageName)) {
                        continue;
                    }
                    result.add(item);
                }
            }
            presenter.appUsageData.postValue(result);
        }
    }
}
