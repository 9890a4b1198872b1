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
        androidx.appcompat.view.menu.h_2 expandedItem;
        switch (this.action) {
            case 0:
                RemoteConfigManager2.onFetchResult(((Task) this.target).isSuccessful(), false);
                return;
            case 1:
                Toolbar.f_2 presenter = ((Toolbar) this.target).M;
                if (presenter == null) {
                    expandedItem = null;
                } else {
                    expandedItem = presenter.b;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            default:
                AntivirusMainActivity.ScanAnimatorListener scanAnimatorListener = (AntivirusMainActivity.ScanAnimatorListener) this.target;
                AntivirusMainActivity antivirusMainActivity = scanAnimatorListener.activity;
                antivirusMainActivity.postToUi(new io.bidmachine.c0_2(scanAnimatorListener));
                antivirusMainActivity.finishAllowed = true;
                return;
        }
    }
}
