/*
 * Runs one of six actions chosen by kind. It can report the app start trace with its UI and draw
 * subtraces, or call static helpers on two kinds of target. It can also deliver a player message,
 * sync stored app locales with the system once, or notify an EventSource listener that it
 * finished. Kind 4 shares state with ActivityDelegate: it reads the active delegates and sets
 * localesSynced when done.
 */
package app.tasks2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import collection.CompactSet;
import collection.IndexIterator;

import com.applovin.impl.h6_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.ironsource.La;

import delegates.ActivityDelegate;

import events.EventSource;

import io.bidmachine.media3.exoplayer.e_2;
import io.bidmachine.media3.exoplayer.j_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import locale.Locales;
import locale.PlatformLocales;

import logging.PlayerLog;

import perfmetrics.ProcessState;
import perfmetrics.TraceMessage;

import playback.PlayerException;

import storage.LocaleStorage;

public final class TraceReportRunnable implements Runnable{

    public final int kind;
    public final Object target;

	/**
	 * Builds a kind-3 task whose target is the given player.
	 */
	public TraceReportRunnable(e_2 internalPlayer, j_2 player) {
		this.kind = 3;
		this.target = player;
	}

	/**
	 * kind picks the branch in run: 0 to 4 are fixed actions and any other value runs the default;
	 * target must match the type that branch casts to.
	 */
	public TraceReportRunnable(Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

    @Override
    public final void run() {
		switch (kind) {
			case 0:
				AppStartTrace trace = (AppStartTrace) target;
				// The top-level _as metric starts at trace.a().a, and its duration is a().b
				// measured up to l.
				TraceMessage.Builder appStartMetric = TraceMessage.newBuilder();
				appStartMetric.setName("_as");
				appStartMetric.setClientStartTimeUs(trace.a().a);
				appStartMetric.setDurationUs(trace.a()
						.b(trace.l));

				// Capacity 3 matches the most subtraces ever added: _astui always, and _astfd and
				// _asti only when k is set.
				List<TraceMessage> subtraces = new ArrayList<>(3);
				TraceMessage.Builder onCreateMetric = TraceMessage.newBuilder();
				onCreateMetric.setName("_astui");
				onCreateMetric.setClientStartTimeUs(trace.a().a);
				onCreateMetric.setDurationUs(trace.a()
						.b(trace.i));
				subtraces.add((TraceMessage) onCreateMetric.build());

				// With k set, _astfd runs from i to k and _asti from k to l, so the span after i
				// is split at k.
				if (trace.k != null) {
					TraceMessage.Builder ttfDrawMetric = TraceMessage.newBuilder();
					ttfDrawMetric.setName("_astfd");
					ttfDrawMetric.setClientStartTimeUs(trace.i.a);
					ttfDrawMetric.setDurationUs(trace.i.b(
							trace.k));
					subtraces.add((TraceMessage) ttfDrawMetric.build());

					TraceMessage.Builder ttiMetric = TraceMessage.newBuilder();
					ttiMetric.setName("_asti");
					ttiMetric.setClientStartTimeUs(trace.k.a);
					ttiMetric.setDurationUs(trace.k.b(
							trace.l));
					subtraces.add((TraceMessage) ttiMetric.build());
				}
				appStartMetric.addAllSubtraces(subtraces);
				appStartMetric.addSession(trace.r.a());
				// The finished metric is handed to b_4.c with FOREGROUND_BACKGROUND; the return
				// skips the final break.
				trace.b_4.c(appStartMetric.build(),
						ProcessState.FOREGROUND_BACKGROUND);
				return;
			case 1:
				h6_2.f(
						(h6_2) target
				);
				break;
			case 2:
				La.f(
						(La) target
				);
				break;
			case 3:
				j_2 player = (j_2) target;
				try {
					synchronized (player) {}
					try {
						// The finally makes player.a(true) run even when g throws, before the
						// exception reaches the catch below.
						player.a.g(player.c, player.d);
					} finally {
						player.a(true);
					}
					return;
				} catch (PlayerException e) {
					PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
					throw new RuntimeException(e);
				}
			case 4:
				// Hands the stored app locales to the system locale manager once, then enables the holder service.
				Context context = (Context) target;
				final int SDK_INT = Build.VERSION.SDK_INT;
				// Below API 33 nothing is touched except localesSynced.
				if (SDK_INT >= 33) {
					final ComponentName componentName = new ComponentName(context,
							"androidx.appcompat.app.AppLocalesMetadataHolderService"
					);
					// Enabling the component at the end marks the sync as done, so once it reads
					// ENABLED, later runs skip straight to localesSynced.
					if(context.getPackageManager().getComponentEnabledSetting(componentName) !=
							PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
						Locales localesByLanguageTags;
						found: {
							if (SDK_INT >= 33) {
								final CompactSet<WeakReference<ActivityDelegate>> activeDelegates = ActivityDelegate.activeDelegates;
								IndexIterator iterator = activeDelegates.new ElementIterator();
								// Walks the weakly held delegates, skipping cleared references and
								// delegates without a context. The first delegate with a context
								// decides the result. If its locale service is non-null it
								// supplies the locales; if it is null, the search ends with EMPTY.
								while (true) {
									Object localeManager;
									if (iterator.hasNext()) {
										ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
										if (delegate == null) {
											continue;
										}
										final Context delegateContext = delegate.getContext();
										if (delegateContext == null) {
											continue;
										}
										localeManager = delegateContext.getSystemService("locale");
									} else {
										localeManager = null;
									}
									if (localeManager != null) {
										LocaleList localeList = ActivityDelegate.Api33.getApplicationLocales(localeManager);
										localesByLanguageTags = new Locales(new PlatformLocales(localeList));
										break found;
									}
									break;
								}
								localesByLanguageTags = Locales.EMPTY;
							} else {
								localesByLanguageTags = ActivityDelegate.requestedLocales;
								if (localesByLanguageTags == null) {
									localesByLanguageTags = Locales.EMPTY;
								}
							}
						}
						// Stored locale tags are written to the system only when it reports no
						// application locales, so an existing system setting is kept.
						if (localesByLanguageTags.impl.localeList.isEmpty()) {
							final String applicationLocales = LocaleStorage.read(context);
							final Object localeManager = context.getSystemService("locale");
							if (localeManager != null) {
								ActivityDelegate.Api33.setApplicationLocales(localeManager, ActivityDelegate.Api24.forLanguageTags(applicationLocales));
							}
						}
						// DONT_KILL_APP keeps the process alive while the component state changes.
						context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
					}
				}
				// Set on every kind-4 run, whatever the API level or component state.
				ActivityDelegate.localesSynced = true;
				break;
			default:
				// Default branch: the optional listener gets onFinish; with none set nothing
				// happens.
				EventSource holder = (EventSource) target;
				if(holder.listener != null) {
					holder.listener.onFinish(holder);
				}
				break;
		}
    }
}
