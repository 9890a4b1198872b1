// Stand-in for WorkManager's delay-met command handler (an androidx.work internal, renamed workdelay): the state, spec and dispatcher the app's step reads (called members only).
package workdelay;

import workmodel.WorkSpec;

import worktimer.TimerScheduler;

public class DelayWorker {
    public static final String TAG = "DelayMetCommandHandler";
    public int state;
    public WorkSpec workSpec;
    public String workSpecId;
    public Dispatcher scheduler;

    public void stopWork() {
        state = 2;
    }

    /** The dispatcher's processor and timer. */
    public static final class Dispatcher {
        public Tracker tracker;
        public TimerScheduler timers;
    }

    /** Starts a work spec's work; false when it is not started. */
    public interface Tracker {
        boolean startWork(String workSpecId, Object runtimeExtras);
    }
}
