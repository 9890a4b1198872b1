/*
 * Records, once per AppStartTrace, a first-onDraw experiment subtrace on the trace's builder, plus
 * a process-start-to-class-load subtrace when field g is set. It then adds the foreground state,
 * the onDrawCount counter and a session. Finally it passes the builder to the trace's d method.
 */
package app.tasks2;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import perfmetrics.TraceMessage;

/**
 * Task runnable which records the first onDraw() experiment trace of an {@link AppStartTrace}.
 */
public final class AppStartTraceOnDrawTask implements Runnable {

	public final AppStartTrace trace;

	public AppStartTraceOnDrawTask(AppStartTrace trace) {
		this.trace = trace;
	}

	@Override
	public void run() {
		TraceMessage.Builder appStartTraceBuilder = trace.d;

		// Because q is assigned below before anything is recorded, only the first run adds
		// subtraces; later runs return here.
		if (trace.q != null) {
			// A trace for first onDraw was already recorded.
			return;
		}

		trace.q = new Timer();

		// Create and Record App Start onDraw Trace
		TraceMessage.Builder appStartOnDrawTraceBuilder = TraceMessage.newBuilder();
		appStartOnDrawTraceBuilder.setName("_experiment_onDrawFoQ");
		// Both subtraces share the start value b().a; their durations come from b() measured up to
		// q and up to a() respectively.
		appStartOnDrawTraceBuilder.setClientStartTimeUs(trace.b().a);
		appStartOnDrawTraceBuilder.setDurationUs(trace.b().b(trace.q));
		appStartTraceBuilder.addSubtrace(appStartOnDrawTraceBuilder.build());

		if (trace.g != null) {
			TraceMessage.Builder procStartToClassLoadTraceBuilder = TraceMessage.newBuilder();
			procStartToClassLoadTraceBuilder.setName("_experiment_procStart_to_classLoad");
			procStartToClassLoadTraceBuilder.setClientStartTimeUs(trace.b().a);
			procStartToClassLoadTraceBuilder.setDurationUs(trace.b().b(trace.a()));
			appStartTraceBuilder.addSubtrace(procStartToClassLoadTraceBuilder.build());
		}

		appStartTraceBuilder.setForegroundState(trace.v ? "true" : "false");
		appStartTraceBuilder.putCounter(trace.t, "onDrawCount");
		appStartTraceBuilder.addSession(trace.r.a());

		trace.d(appStartTraceBuilder);
	}
}
