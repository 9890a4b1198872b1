/*
 * Dispatches one deferred action chosen by kind, casting target and argument to the types that
 * branch expects. Kind 0 finishes a scheduler job, 1 applies a seek table to a media loader, 2
 * hands off to l1_2.a, and 3 runs SDK startup in order: preferences, one-time init task,
 * first-launch time, then networks and an async init job. Any other kind passes argument as an
 * exception to an error listener.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.preference.PreferenceManager
import async.Launcher
import callbacks.FailureCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.media.gk_2
import com.inmobi.media.l1_2
import executors.ExecutorWrapper
import extract.SeekTable
import io.bidmachine.Debugger
import io.bidmachine.NetworkRegistry
import io.bidmachine.a1_2
import io.bidmachine.c1_2
import io.bidmachine.e2_2
import io.bidmachine.f2_2
import io.bidmachine.n1_2
import io.bidmachine.BidMachinePreferences
import io.bidmachine.u1_2
import io.bidmachine.w1_2
import io.bidmachine.x1_2
import logging.AdLogger
import media.MediaLoader
import sdkcore.InitJob
import sdkcore.SdkScope
import storage.PreferenceStore
import util.PreferenceUtils

/**
 * Runs one of several deferred tasks; [kind] selects the task, [target] and [argument] are its inputs.
 */
public class TaskRunner(val kind: Int, val target: Any, val argument: Any
) :
    Runnable {
    override public fun run() {
        // A cast mismatch throws ClassCastException. Only the kind 3 branch catches it.
        when (kind) {
            // Passing false tells the scheduler the job needs no reschedule.
            0 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            1 -> {
                val loader = target as MediaLoader
                val seekTable = argument as SeekTable
                // The table is kept only when streamHeaders is null. Otherwise an Unseekable table
                // replaces it.
                loader.seekTable = if (loader.streamHeaders == null) seekTable else SeekTable.Unseekable(-9223372036854775807L)
                // The duration comes from the argument even when an Unseekable table was stored.
                loader.durationUs = seekTable.getDurationUs()
                loader.isLive = !loader.lengthKnown && seekTable.getDurationUs() == -9223372036854775807L
                loader.dataType = if (loader.isLive) 7 else 1
                // A prepared loader only reports the timeline change. Otherwise preparation is
                // attempted.
                if (loader.prepared) loader.listener.onTimelineChanged(loader.durationUs, seekTable.isSeekable(), loader.isLive) else loader.maybePrepare()
            }
            2 -> l1_2.a(target as l1_2, argument as gk_2)
            3 -> {
                val core = target as n1_2
                val context = argument as Context
                try {
                    Debugger.setup(context)
                    core.f.store = PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context))
                    val prefsObserver: x1_2 = core.k
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    preferences.registerOnSharedPreferenceChangeListener(prefsObserver.b)
                    val keys = w1_2.a
                    // Replays the first seven keys through the observer so current values apply
                    // before any change arrives. A shorter key array throws, and the catch below
                    // handles it.
                    for (i in 0 until 7) {
                        prefsObserver.a(preferences, keys[i])
                    }
                    val initFlag: c1_2 = core.n
                    // compareAndSet lets only the first run submit the task for this flag.
                    if (initFlag.a.compareAndSet(false, true)) {
                        val task = a1_2(initFlag, context)
                        val runner = u1_2.a() as ExecutorWrapper
                        // A rejected submit is swallowed and the flag stays true, so the task is
                        // not retried.
                        try {
                            runner.executor.execute(task)
                        } catch (ignored: Throwable) {
                            // Rejected executions are ignored.
                        }
                    }
                    val tracker: f2_2 = core.B
                    tracker.a(e2_2(tracker.c))
                    // On the first run the current time is stored. Later runs reuse the stored
                    // value.
                    if (core.z == 0L) {
                        val launchPreferences = BidMachinePreferences.get(context)
                        var b2 = PreferenceUtils.getLong(launchPreferences, "first_app_launch_ms", 0L)
                        if (b2 == 0L) {
                            b2 = System.currentTimeMillis()
                            PreferenceUtils.putLong(launchPreferences, "first_app_launch_ms", b2)
                        }
                        core.z = b2
                    }
                    core.r.initialize(context)
                    NetworkRegistry.registerCoreNetworks()
                    NetworkRegistry.initializeNetworksAsync(context, null)
                    core.h()
                    core.B.c()
                    AdLogger.log("BidMachine", "Init Kt")
                    Launcher.launch(SdkScope.scope, null, null, InitJob(2, null), 3)
                } catch (th: Throwable) {
                    // A failure skips every remaining startup step but is logged instead of
                    // propagating.
                    AdLogger.logError(th)
                }
            }
            else -> (target as FailureCallback).handler.owner.errorListener.onError(argument as Exception)
        }
    }
}
