/*
 * Runnable that does one of three UI or config steps picked by action. Action 0 reports a task's
 * success to onFetchResult without recording a refresh time, and action 1 collapses a toolbar's
 * action view. Any other action is the scan follow-up that MultiTaskRunnable defers until the
 * activity is resumed.
 */
package app.remoteconfig;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Task;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class UiActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public UiActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                RemoteConfigManager2.onFetchResult(((Task) this.target).isSuccessful(), false);
                return;
            case 1:
                ((Toolbar) this.target).collapseActionView();
                return;
            default:
                AntivirusMainActivity.ScanAnimatorListener scanAnimatorListener = (AntivirusMainActivity.ScanAnimatorListener) this.target;
                AntivirusMainActivity antivirusMainActivity = scanAnimatorListener.activity;
                antivirusMainActivity.postToUi(new com.facebook.login.n_2(scanAnimatorListener));
                antivirusMainActivity.finishAllowed = true;
                return;
        }
    }
}
