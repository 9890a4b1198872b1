/*
 * Runs either a trace submission or one step of a serial executor, chosen by kind. For kind 0 the
 * payload builder is built and submitted through the AppStartTrace's b_4. Otherwise the payload
 * runnable runs and the owning SerialRunner is told to schedule its next task.
 */
package app.tasks2;

import com.google.firebase.perf.metrics.AppStartTrace;

import delegates.ActivityDelegate;

import perfmetrics.ProcessState;
import perfmetrics.TraceMessage;

public final class TracedRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public TracedRunnable(final int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind){
            // Kind 0 needs owner to be an AppStartTrace and payload a TraceMessage.Builder.
            case 0: ((AppStartTrace) owner).b_4.c((TraceMessage) ((TraceMessage.Builder) payload).build(),
                    ProcessState.FOREGROUND_BACKGROUND);
                return;
            default:{
                final ActivityDelegate.SerialRunner executor = (ActivityDelegate.SerialRunner) owner;
                final Runnable runnable = (Runnable) payload;
                // Throws NullPointerException when owner is null, before the payload runs.
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }

        }
    }

}
