/*
 * Runs one of five actions on target, chosen by kind. These are: record a first pre-draw
 * experiment subtrace on an AppStartTrace, call playGuide on a permission guide view, or call
 * va_2.c. The other two are to notify an EventSource listener that it started, or to enable
 * flashing on a guide activity's open button.
 */
package app.tasks2;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.va_2;

import events.EventSource;

import fancy.lib.notificationclean.ui.activity.NotificationCleanGuideActivity;
import fancy.lib.notificationclean.ui.view.PermissionEnableGuideView;

import perfmetrics.TraceMessage;

public final class GuideActionRunnable implements Runnable {

	/**
	 * Selects the branch in run: 0 to 3 pick fixed actions, and any other value, including
	 * negatives, takes the default branch; target must have the type that branch casts to.
	 */
	public final int kind;
	public final Object target;

	public GuideActionRunnable(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				AppStartTrace trace = (AppStartTrace) target;
				TraceMessage.Builder appStartTraceBuilder = trace.d;
				// p is set just below, so only the first kind-0 run records the pre-draw subtrace.
				if (trace.p != null) {
					return;
				}

				trace.p = new Timer();

				// Record the first pre-draw experiment trace.
				TraceMessage.Builder appStartPreDrawTraceBuilder = TraceMessage.newBuilder();
				appStartPreDrawTraceBuilder.setName("_experiment_preDrawFoQ");
				appStartPreDrawTraceBuilder.setClientStartTimeUs(trace.b().a);
				appStartPreDrawTraceBuilder.setDurationUs(trace.b().b(trace.p));
				appStartTraceBuilder.addSubtrace(appStartPreDrawTraceBuilder.build());
				trace.d(appStartTraceBuilder);
				break;
			case 1:
				PermissionEnableGuideView view = (PermissionEnableGuideView) target;
				view.playGuide();
				break;
			case 2:
				va_2.c((va_2) target);
				break;
			case 3:
				EventSource holder = (EventSource) target;
				// The listener is optional; with none set nothing happens.
				if(holder.listener != null) {
					holder.listener.onStart(holder);
				}
				break;
			default:
				NotificationCleanGuideActivity activity = (NotificationCleanGuideActivity) target;
				// Skipped once the activity is finishing or destroyed, so a late run does not
				// touch a torn-down view.
				if (!activity.isDestroyed() && !activity.isFinishing()) {
					activity.openButton.setFlashEnabled(true);
				}
				break;
		}
	}
}
