/*
 * Runs one of five unrelated actions, chosen by the kind given at construction, and casts the
 * stored payload to the type that action needs. Kinds 0 to 3 each pick a fixed action. Any other
 * value falls to the default, which treats the payload as a Context. A payload of the wrong type
 * fails with ClassCastException when run() is called, not at construction.
 */
package app.widget;

import android.content.Context;
import android.os.Trace;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import fancy.lib.junkclean.ui.presenter.ScanJunkPresenter;

import junkscan.JunkScanState;
import junkui.ScanJunkView;
import profiling.ProfileExecutor;
import trace.TraceSections;
import work.SectionTask;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public ActionRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Kind 0 only starts the host's progress-bar hide animator and schedules nothing
                // else.
                ControlsLayoutManager ds = (ControlsLayoutManager) payload;
                ds.hideProgressBarAnimator.start();
                return;
            case 1:
                SectionTask task = (SectionTask) payload;
                // Run the task inside a trace section, closing it even when the task fails.
                TraceSections.begin("");
                try {
                    task.run();
                } catch (Throwable t) {
                    // Ending the section here keeps the trace balanced even though the task threw.
                    // Rethrowing t keeps the task's failure as the primary error, and any error
                    // from endSection is attached to it rather than replacing it.
                    try {
                        Trace.endSection();
                    } catch (Throwable endError) {
                        t.addSuppressed(endError);
                    }
                    throw t;
                }
                Trace.endSection();
                return;
            case 2:
                TestSuiteActivity.c((TestSuiteActivity) payload);
                return;
            case 3:
                fancy.lib.junkclean.ui.presenter.ScanJunkPresenter.ScanCallback obj = (fancy.lib.junkclean.ui.presenter.ScanJunkPresenter.ScanCallback) payload;
                fancy.lib.junkclean.ui.presenter.ScanJunkPresenter presenter = obj.owner;
                ScanJunkView presenterCallback = (ScanJunkView) presenter.view;
                // Kind 3 delivers the scan result only when the presenter still has both a view
                // and a scan state. If either is null, it returns silently.
                if (presenterCallback == null) {
                    return;
                }
                JunkScanState scanState = presenter.scanState;
                if (scanState == null) {
                    return;
                }
                presenterCallback.showScanResult(scanState.result);
                return;
            default:
                Context context = (Context) payload;
                androidx.profileinstaller.ProfileInstaller.writeProfile(context, new ProfileExecutor(), ProfileExecutor.NO_DIAGNOSTICS);
                return;
        }
    }
}
