// Stand-in for WorkManager's work timer (an androidx.work internal, renamed worktimer): one timer a work spec, posted on a main-thread handler (called members only).
package worktimer;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import workmodel.WorkSpec;

public class TimerScheduler {
    public static final String TAG = "WorkTimer";
    public final Object lock = new Object();
    public final Map<WorkSpec, TimerTask> timerTasks = new HashMap<>();
    public final Map<WorkSpec, Object> workCommands = new HashMap<>();
    public final HandlerHolder handler = new HandlerHolder();

    public void stopTimer(WorkSpec workSpec) {
        synchronized (lock) {
            TimerTask task = timerTasks.remove(workSpec);
            workCommands.remove(workSpec);
            if (task != null) {
                ((Handler) handler.delegate).removeCallbacks(task);
            }
        }
    }

    /** The handler the timers are posted on. */
    public static final class HandlerHolder {
        public final Object delegate = new Handler(Looper.getMainLooper());
    }

    /** A work spec's timer: when it fires, the spec's timer and command are dropped. */
    public static final class TimerTask implements Runnable {
        public final TimerScheduler timers;
        public final WorkSpec workSpec;

        public TimerTask(TimerScheduler timers, WorkSpec workSpec) {
            this.timers = timers;
            this.workSpec = workSpec;
        }

        @Override
        public void run() {
            synchronized (timers.lock) {
                timers.timerTasks.remove(workSpec);
                timers.workCommands.remove(workSpec);
            }
        }
    }
}
