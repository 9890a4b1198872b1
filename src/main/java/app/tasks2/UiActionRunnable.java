/*
 * Runs one of three UI actions chosen by kind. It can stamp the AppStartTrace builder once with
 * its start and duration, or show the soft keyboard for a view. It can also refresh every item of
 * a video preview list and show the preview from the layout manager's state.
 */
package app.tasks2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import compat.ReceiverRegistrar;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

import perfmetrics.TraceMessage;

public final class UiActionRunnable implements Runnable {

	public final int kind;
	public final Object target;

	/**
	 * kinds 0 and 1 pick fixed actions; any other value casts target to
	 * VideoCompressPreviewActivity.
	 */
	public UiActionRunnable(Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				AppStartTrace appStartTrace = (AppStartTrace) target;
				TraceMessage.Builder appStartTraceBuilder = appStartTrace.d;

				// o is set just below, so the builder gets its start and duration only on the
				// first run.
				if (appStartTrace.o != null) {
					return;
				}

				appStartTrace.o = new Timer();

				appStartTraceBuilder.setClientStartTimeUs(appStartTrace.b().a);
				appStartTraceBuilder.setDurationUs(
					appStartTrace.b().b(appStartTrace.o));
				appStartTrace.d(appStartTraceBuilder);
				break;
			case 1:
				View view = (View) target;
				InputMethodManager imm = ReceiverRegistrar.getSystemService(view.getContext(), InputMethodManager.class);
				imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				break;
			default:
				VideoCompressPreviewActivity video = (VideoCompressPreviewActivity) target;
				// Marks every item, from 0 to the item count, as changed before showPreview, so
				// the whole list rebinds.
				video.adapter.notifyItemRangeChanged(0, video.adapter.getItemCount());
				video.showPreview(
						video.layoutManager.getState()
				);
				break;
		}
	}
}
