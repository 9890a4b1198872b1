/*
 * Runnable that does one of three jobs picked by action, casting target to the type that job
 * needs. Action 0 passes a task's success to onFetchResult and asks for the refresh time to be
 * recorded. Action 1 ends the antivirus scan, and any other action cancels a Cancellable.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.Task;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import jobs.Cancellable;

public final class MultiTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                RemoteConfigManager2.onFetchResult(((Task) this.target).isSuccessful(), true);
                return;
            case 1:
                // The scan flag is cleared even when the activity is finishing. A resumed activity
                // gets the follow-up through runWhenResumed as UiActionRunnable action 2;
                // otherwise the follow-up is posted now and finishAllowed is set.
                AntivirusMainActivity.ScanAnimatorListener scanAnimatorListener = (AntivirusMainActivity.ScanAnimatorListener) this.target;
                AntivirusMainActivity antivirusMainActivity = scanAnimatorListener.activity;
                antivirusMainActivity.scanning = false;
                if (antivirusMainActivity.isFinishing()) {
                    return;
                }
                if (antivirusMainActivity.resumed) {
                    antivirusMainActivity.runWhenResumed(new UiActionRunnable(scanAnimatorListener, 2));
                    return;
                } else {
                    antivirusMainActivity.postToUi(new com.facebook.login.n_2(scanAnimatorListener));
                    antivirusMainActivity.finishAllowed = true;
                    return;
                }
            default:
                ((Cancellable) this.target).cancel();
                return;
        }
    }
}
