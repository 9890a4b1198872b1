/*
 * Runs one action on target, chosen by kind. Kind 0 reports a trace failure to the speed test
 * listener, and kind 1 begins a speed test on a presenter. Any other kind passes a Context to
 * AdRequest.d.
 */
package app.speedtest;

import android.content.Context;

import app.speedtask.SpeedTestTimer;
import contract.NetworkSpeedTestView;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import io.bidmachine.AdRequest;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpeedTestManager.ResultDispatcher dispatcher = (SpeedTestManager.ResultDispatcher) target;
                dispatcher.manager.listener.onError();
                break;
            case 1:
                NetworkSpeedTestPresenter presenter = (NetworkSpeedTestPresenter) target;
                NetworkSpeedTestView callback = (NetworkSpeedTestView) presenter.view;
                // Nothing starts when the presenter has no view. Otherwise the testing flag is
                // set, the view is told its check completed through a further main-thread post,
                // and a new timer is stored on the presenter and started.
                if (callback != null) {
                    presenter.testing = true;
                    presenter.mainHandler.post(new ActionRunnable(callback, 2));
                    SpeedTestTimer speedTestTimer = new SpeedTestTimer(presenter);
                    presenter.speedTestTimer = speedTestTimer;
                    speedTestTimer.start();
                }
                break;
            default:
                Context context = (Context) target;
                AdRequest.d(context);
                break;
        }
    }
}
