/*
 * Runs one of three jobs picked by the type code, casting target and argument to the types that
 * job expects; a mismatched pair fails with ClassCastException. Type 0 reads usage events for a
 * begin and end time. For each package it counts how often the package was launched and how many
 * runs it had without a foreground event, drops excluded packages and posts the list to the
 * presenter. Type 1 hands a view event to a presenter view together with the main-thread executor.
 * Any other type reacts to a preloaded rewarded ad: it logs, clears the load timer, notifies every
 * registered reward listener and stops the load trace.
 */
package recentapp.usage;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.google.firebase.perf.metrics.Trace;

import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;

import collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import utils.ScreenUtils;

import concurrent.MainThreadExecutor;

import ui.PresenterView;

import app.admob.RewardedAdProvider;
import app.admob.FullScreenAdListener;

import uievent.ViewEvent;

import usagedata.CountSumFunction;
import usagedata.RecentAppContext;

import usagemodel.RecentAppItem;

import adtype.AdType;

import preload.AdCache;
import preload.AdInstance;

public final class RecentAppLoadTask implements Runnable {
    /**
     * Selects the job in run: 0, 1, or any other value for the ad callback.
     */
    public final int type;

    /**
     * The object the job works on: a RecentAppMainPresenter for type 0, a PresenterView for 1, and
     * a FullScreenAdListener otherwise.
     */
    public final Object target;

    /**
     * The job's input: a Pair of begin and end times for type 0, a ViewEvent for 1, and an ad unit
     * id String otherwise.
     */
    public final Object argument;

    public RecentAppLoadTask(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final RecentAppMainPresenter presenter = (RecentAppMainPresenter) target;
                final Pair<Long, Long> pair = (Pair<Long, Long>) this.argument;
                final RecentAppContext recentAppContext = presenter.recentAppContext;
                final long beginTime = pair.first;
                final long endTime = pair.second;
                final Context context = recentAppContext.context;
                // A null manager posts an empty list.
                final UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                List appUsages;
                if (usageStatsManager != null) {
                    // Maps each package name to the list of its launch events; only the sizes of
                    // these lists are used later.
                    final HashMap launchEvents = new HashMap();
                    // Runs of consecutive kept events from the same package, in read order; a
                    // package that returns after another app starts a new run.
                    final LinkedList groups = new LinkedList();
                    final UsageEvents queryEvents = usageStatsManager.queryEvents(beginTime, endTime);
                    // The last kept event, used to decide whether the current event is a launch;
                    // it is null only until the first event is kept.
                    UsageEvents.Event previousEvent = null;
                    while (queryEvents != null && queryEvents.hasNextEvent()) {
                        // A fresh Event for each read, because events are stored in the runs and a
                        // reused object would be overwritten by the next read.
                        final UsageEvents.Event event = new UsageEvents.Event();
                        // Events of types 23 and 11 are skipped entirely, so they neither split a
                        // run nor become the previous event.
                        if (queryEvents.getNextEvent(event) && event.getEventType() != 23 && event.getEventType() != 11) {
                            if (!groups.isEmpty() && Objects.equals(((UsageEvents.Event) ((LinkedList) groups.getLast()).getLast()).getPackageName(), event.getPackageName())) {
                                ((LinkedList) groups.getLast()).addLast(event);
                            } else {
                                final LinkedList group = new LinkedList();
                                group.addLast(event);
                                groups.addLast(group);
                            }
                            // A launch: the app comes to the foreground right after another app went to the background
                            if ((previousEvent == null || !Objects.equals(previousEvent.getPackageName(), event.getPackageName()))
                                    && (previousEvent == null || previousEvent.getEventType() == 2) && event.getEventType() == 1) {
                                // Example: A going to the background, then B coming to the
                                // foreground, gives B one launch. B to the foreground, B to the
                                // background, then B to the foreground again adds no second
                                // launch, because the previous event comes from B itself. A
                                // foreground event that is the very first kept event also counts.
                                List launches = (List) launchEvents.get(event.getPackageName());
                                if (launches == null) {
                                    launches = new ArrayList();
                                }
                                launches.add(event);
                                // Putting the list back only matters the first time, when a new
                                // list was created.
                                launchEvents.put(event.getPackageName(), launches);
                            }
                            previousEvent = event;
                        }
                    }
                    // Counts runs of at least two events of one app that contain no foreground event
                    final HashMap counts = new HashMap();
                    // The label lets a foreground event found inside a run skip straight to the
                    // next run.
                    nextGroup:
                    for (final LinkedList group : (LinkedList<LinkedList>) groups) {
                        // Runs with a single event are never counted.
                        if (group.size() >= 2) {
                            if (!CollectionUtils2.isEmpty(group)) {
                                final Iterator iterator = group.iterator();
                                while (iterator.hasNext()) {
                                    if (((UsageEvents.Event) iterator.next()).getEventType() == 1) {
                                        continue nextGroup;
                                    }
                                }
                            }
                            // merge stores 1 for the first qualifying run of a package and
                            // otherwise combines the stored value with 1 through CountSumFunction.
                            // With runs [A bg, A bg], [B fg, B bg] and [A bg, A bg], A ends at 2
                            // and B is absent.
                            counts.merge(((UsageEvents.Event) group.getFirst()).getPackageName(), 1, new CountSumFunction());
                        }
                    }
                    // One item per package with at least one launch, in HashMap iteration order; a
                    // package that appears only in counts gets no item.
                    final ArrayList items = new ArrayList();
                    final Iterator iterator = launchEvents.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        final String packageName = (String) entry.getKey();
                        final int launchCount = ((List) entry.getValue()).size();
                        // A package with no counted run gets zero.
                        int count = 0;
                        if (counts.containsKey(packageName)) {
                            count = (Integer) counts.get(packageName);
                        }
                        items.add(new RecentAppItem(ScreenUtils.getAppName(context, packageName), packageName, launchCount, count));
                    }
                    final ArrayList filtered = new ArrayList();
                    // The result variable refers to the same list that the loop below fills.
                    appUsages = filtered;
                    if (CollectionUtils2.isNotEmpty(items)) {
                        final int size = items.size();
                        for (int index = 0; index < size; index++) {
                            final Object item = items.get(index);
                            // Exclusion is applied only after every item, app name included, has
                            // been built.
                            if (!recentAppContext.isExcluded(((RecentAppItem) item).packageName)) {
                                filtered.add(item);
                            }
                        }
                    }
                } else {
                    appUsages = Collections.emptyList();
                }
                presenter.recentAppsData.postValue(appUsages);
                break;
            }
            case 1: {
                final PresenterView presenterView = (PresenterView) this.target;
                final ViewEvent viewEvent = (ViewEvent) this.argument;
                presenterView.dispatchEvent(viewEvent, MainThreadExecutor.INSTANCE);
                break;
            }
            default: {
                final FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) this.target;
                final String adUnitId = (String) this.argument;
                // The cache entry may be missing, in which case zero available ads are logged.
                final AdInstance adInstance = AdCache.get(adUnitId);
                RewardedAdProvider.LOG.debug("==> onAdPreloaded, numAdsAvailable: " + (adInstance == null ? 0 : adInstance.getNumAdsAvailable()));
                final RewardedAdProvider provider = fullScreenAdListener.provider;
                // lastLoadTime is compared with SystemClock.elapsedRealtime, and zero means no
                // timing is pending. Example: a value of 5000 read at 5800 logs 800ms.
                if (provider.lastLoadTime > 0L) {
                    RewardedAdProvider.LOG.debug("first ad loadTime: " + (SystemClock.elapsedRealtime() - provider.lastLoadTime) + "ms");
                }
                // Cleared even when nothing was logged, so a later preload without a new start
                // logs no load time.
                provider.lastLoadTime = 0L;
                final ArrayList listeners = AdListenerRegistry.instance.listeners;
                if (!listeners.isEmpty()) {
                    // The listener count is read once, so the loop relies on the list keeping its
                    // size while it runs.
                    final int size = listeners.size();
                    for (int index = 0; index < size; index++) {
                        ((AdRewardListener) listeners.get(index)).onAdLoaded(AdType.Rewarded);
                    }
                }
                // The trace is stopped and cleared together, so a second preload finds null and
                // leaves it alone.
                final Trace loadTrace = provider.loadTrace;
                if (loadTrace != null) {
                    loadTrace.stop();
                    provider.loadTrace = null;
                    break;
                }
                break;
            }
        }
    }
}
