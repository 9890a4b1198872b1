/*
 * Runnable that dispatches on kind to one of several unrelated jobs. Most kinds make a single
 * call: show step 2 of the cleaner main screen, call t3_2, b_2 or a widget updater, or load
 * installed apps and post the list through the presenter's handler. Kind 3 drains a task queue,
 * guarding the queue and its busy flag with the queue's lock. The default kind starts
 * constraint-driven work once, then either arms a timer or stops the work when the start is
 * refused.
 */
package b10;

import android.os.Handler;

import app.widget.WidgetUpdater;

import com.applovin.impl.t3_2;

import fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import ralveria.BackgroundLoadTask;

import workdelay.DelayWorker;
import worklog.WorkLogger;
import workmodel.WorkSpec;
import worktimer.TimerScheduler;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchTaskRunnable implements Runnable {
  // Selects which action this instance performs.
  public final int kind;

  public final Object target;

  public DispatchTaskRunnable(Object target, int what) {
    this.kind = what;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((WhatsAppCleanerMainActivity) target).showStep(2);
        return;

      case 1:
        ((t3_2) target).h();
        return;

      case 2:
        ((WidgetUpdater) target).update(2);
        return;

      case 3:
        // Runs queued tasks one after another; on failure the drain is rescheduled and the error rethrown.
        org.chromium.net.impl.i_2.d_2 task = (org.chromium.net.impl.i_2.d_2) target;
        Runnable taskListR1;

        // The d flag marks a drain in progress; a runner that finds it already set returns and
        // leaves the queue to the drain in progress.
        synchronized (task.c) {
          if (task.d) {
            return;
          }

          taskListR1 = task.c.pollFirst();
          task.d = (taskListR1 != null);
        }

        // Each task runs outside the lock so other threads can enqueue meanwhile. The flag is
        // cleared only when a poll finds the queue empty.
        while (taskListR1 != null) {
          try {
            taskListR1.run();
          } catch (Throwable e) {
            // On a throw the flag is cleared and task.b is resubmitted to task.a while still
            // holding the lock. A RejectedExecutionException from that resubmission is ignored,
            // and then the original error is rethrown.
            synchronized (task.c) {
              task.d = false;

              try {
                task.a.execute(task.b);
              } catch (RejectedExecutionException ignore) {
              }
            }
            throw e;
          }
          synchronized (task.c) {
            taskListR1 = task.c.pollFirst();
            task.d = (taskListR1 != null);
          }
        }

        return;

      case 4:
        PermissionManagerAppPresenter permissionManagerAppPresenter = (PermissionManagerAppPresenter) target;
        // loadApps runs on the thread executing this runnable. The resulting list is handed to the
        // presenter's handler, which runs the BackgroundLoadTask on that handler's thread.
        ArrayList installedAppsR5 = permissionManagerAppPresenter.appLoader.loadApps();
        permissionManagerAppPresenter.handler.post(new
            BackgroundLoadTask(permissionManagerAppPresenter, installedAppsR5, 0));
        return;

      case 5:
        ((com.google.android.exoplayer2.ui.b_2) target).f(false);
        return;

      default:
        DelayWorker delayWorker = (DelayWorker) target;
        // State 0 means not started. Setting it to 1 before anything else makes a repeat call take
        // the else branch, which only logs.
        if (delayWorker.state == 0) {
          delayWorker.state = 1;
          WorkLogger.get().debug(DelayWorker.TAG, "onAllConstraintsMet for " + delayWorker.workSpec);
          // If the tracker refuses to start the work, stopWork is called instead and no timer is
          // created.
          if (delayWorker.scheduler.tracker.startWork(delayWorker.workSpecId, null)) {
            // Start a ten-minute timer for the work.
            TimerScheduler timers = delayWorker.scheduler.timers;
            WorkSpec workSpec = delayWorker.workSpec;
            synchronized (timers.lock) {
              WorkLogger.get().debug(TimerScheduler.TAG, "Starting timer for " + workSpec);
              // stopTimer is called for this spec before the new timer task and this worker are
              // stored under the same spec key.
              timers.stopTimer(workSpec);
              TimerScheduler.TimerTask timeTask = new TimerScheduler.TimerTask(timers, workSpec);
              timers.timerTasks.put(workSpec, timeTask);
              timers.workCommands.put(workSpec, delayWorker);
              ((Handler) timers.handler.delegate).postDelayed(timeTask, 600000L);
            }
          } else {
            delayWorker.stopWork();
          }
        } else {
          WorkLogger.get().debug(DelayWorker.TAG, "Already started work for "
              + delayWorker.workSpec);
        }
        return;
    }
  }
}
