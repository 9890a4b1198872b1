/*
 * Builds a list of per-day usage durations for a begin and end time range and posts it to the
 * presenter's daily usage data; an empty list is posted when the usage stats service is
 * unavailable. Ranges under three days come from raw usage events. There, each run of consecutive
 * events from one non-excluded package gives one item, spanning from its first foreground event to
 * its last background event. Longer ranges come from daily aggregated stats, whose foreground time
 * is split between the days of each entry's first and last timestamps and summed per day of year.
 * The posted list follows run order or HashMap order and is not sorted.
 */
package recentapp.usage;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;

import collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import usagedata.RecentAppContext;

import usagemodel.DailyUsageItem;

public final class UsageStatsTask implements Runnable {
    public final RecentAppMainPresenter presenter;

    /**
     * Range start in epoch milliseconds, as passed to the usage stats queries; day items from
     * aggregated stats must also start after it.
     */
    public final long beginTime;

    public final long endTime;

    public UsageStatsTask(final RecentAppMainPresenter presenter, final long beginTime, final long endTime) {
        this.presenter = presenter;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        final RecentAppMainPresenter presenter = this.presenter;
        final RecentAppContext recentAppContext = presenter.recentAppContext;
        // Throws NullPointerException here if the presenter has no context, before any query runs.
        recentAppContext.getClass();
        // Stays empty when the service is missing; in the long-range path it receives the filtered
        // day items.
        final ArrayList<DailyUsageItem> result = new ArrayList<DailyUsageItem>();
        final UsageStatsManager usageStatsManager = (UsageStatsManager)recentAppContext.context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            presenter.dailyUsageData.postValue(result);
        }
        else {
            final long endTime = this.endTime;
            final long beginTime = this.beginTime;
            // Ranges under three days are built from raw events, longer ones from aggregated stats
            if (endTime - beginTime < 259200000L) {
                final LinkedList groups = new LinkedList();
                final UsageEvents queryEvents = usageStatsManager.queryEvents(beginTime, endTime);
                while (queryEvents != null && queryEvents.hasNextEvent()) {
                    // A new Event for each read, because each one is kept inside a run.
                    final UsageEvents.Event event = new UsageEvents.Event();
                    // Types 23 and 11 are dropped before grouping, so they cannot break a run of
                    // one app.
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
                final Iterator iterator = groups.iterator();
                while (iterator.hasNext()) {
                    final LinkedList group = (LinkedList)iterator.next();
                    // Every event in a run shares one package, so checking the first event decides
                    // for the whole run.
                    if (!recentAppContext.isExcluded(((UsageEvents.Event) group.getFirst()).getPackageName())) {
                        final Iterator<UsageEvents.Event> groupIterator = group.iterator();
                        UsageEvents.Event startEvent;
                        // Finds the first foreground event of the run, or leaves null when the run
                        // has none.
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
                        // Walks back from the end of the run to find its last background event.
                        final ListIterator<UsageEvents.Event> listIterator = (ListIterator<UsageEvents.Event>)group.listIterator(group.size());
                        UsageEvents.Event endEvent = null;
                        while (listIterator.hasPrevious()) {
                            final UsageEvents.Event previous = listIterator.previous();
                            if (previous.getEventType() == 2) {
                                endEvent = previous;
                                break;
                            }
                        }
                        // Example: a run with A fg at 1000, A bg at 4000, A fg at 5000 and A bg at
                        // 9000 yields one item at 1000 lasting 8000, gap included. A run with no
                        // foreground event, no background event, or its last background event at
                        // or before its first foreground event yields nothing.
                        if (startEvent == null || endEvent == null || startEvent.getTimeStamp() >= endEvent.getTimeStamp()) {
                            continue;
                        }
                        result.add(new DailyUsageItem(startEvent.getTimeStamp(), endEvent.getTimeStamp() - startEvent.getTimeStamp()));
                    }
                }
            }
            else {
                // Maps the day of year to the DailyUsageItem collecting that day's time.
                final HashMap hashMap = new HashMap();
                // Interval 0 asks for daily entries; entries for every package and day come back
                // in one list.
                final List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(0, beginTime, endTime);
                if (queryUsageStats != null) {
                    final Calendar instance = Calendar.getInstance();
                    final Iterator<UsageStats> statsIterator = queryUsageStats.iterator();
                    while (statsIterator.hasNext()) {
                        final UsageStats usageStats = statsIterator.next();
                        if (recentAppContext.isExcluded(usageStats.getPackageName())) {
                            continue;
                        }
                        final long totalTimeInForeground = usageStats.getTotalTimeInForeground();
                        instance.setTimeInMillis(usageStats.getFirstTimeStamp());
                        // Hour of day (Calendar field 11) of the first timestamp, clamped to 1..23
                        // so each share stays between 1/24 and 23/24 of the total.
                        final int startHour = Math.min(23, Math.max(1, instance.get(11)));
                        // Day of year (Calendar field 6) is the key of the per-day map.
                        final int firstDay = instance.get(6);
                        DailyUsageItem dailyUsageItem;
                        if ((dailyUsageItem = (DailyUsageItem)hashMap.get(firstDay)) == null) {
                            // A new day item takes this entry's first timestamp; later entries for
                            // the same day only add to its duration.
                            dailyUsageItem = new DailyUsageItem(usageStats.getFirstTimeStamp(), 0L);
                        }
                        // Splits the foreground time between the first and the last day by the start hour
                        dailyUsageItem.duration = (long)((24.0 - startHour) / 24.0 * totalTimeInForeground + dailyUsageItem.duration);
                        hashMap.put(firstDay, dailyUsageItem);
                        instance.setTimeInMillis(usageStats.getLastTimeStamp());
                        final int lastDay = instance.get(6);
                        DailyUsageItem dailyUsageItem2;
                        if ((dailyUsageItem2 = (DailyUsageItem)hashMap.get(lastDay)) == null) {
                            dailyUsageItem2 = new DailyUsageItem(usageStats.getLastTimeStamp(), 0L);
                        }
                        // Example: start hour 18 and 60 minutes in the foreground give 6/24 x 60 =
                        // 15 minutes to the first day and 18/24 x 60 = 45 to the last. When both
                        // timestamps fall on one day, both shares land on the same item and add up
                        // to 60, less the truncation of each long cast.
                        dailyUsageItem2.duration = (long)(startHour / 24.0 * totalTimeInForeground + dailyUsageItem2.duration);
                        hashMap.put(lastDay, dailyUsageItem2);
                    }
                }
                final Collection<DailyUsageItem> values = hashMap.values();
                final ArrayList<DailyUsageItem> filtered = new ArrayList<DailyUsageItem>();
                if (CollectionUtils2.isNotEmpty((Collection)values)) {
                    for (final DailyUsageItem item : values) {
                        // Keeps only days whose stored timestamp is after beginTime, so a day item
                        // that started at or before the range start is dropped.
                        if (item.timestamp > beginTime) {
                            filtered.add(item);
                        }
                    }
                }
                result.addAll(filtered);
            }
            // Both range paths end here, so each run posts exactly one list.
            presenter.dailyUsageData.postValue(result);
        }
    }
}
