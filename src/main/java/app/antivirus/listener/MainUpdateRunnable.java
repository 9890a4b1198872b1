/*
 * Runnable that defers a call to the main activity's showResultView, passing the flag captured at
 * construction.
 */
package app.antivirus.listener;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class MainUpdateRunnable implements Runnable {
    public final AntivirusMainActivity activity;
    /**
     * Passed unchanged to showResultView each time run is called.
     */
    public final boolean flag;

    public MainUpdateRunnable(AntivirusMainActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.activity.showResultView(this.flag);
    }
}
