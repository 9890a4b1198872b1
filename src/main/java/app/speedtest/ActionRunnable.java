/*
 * Runs one of several unrelated actions, chosen by kind at construction, casting target to the
 * type that kind expects. Kind 0 reports a trace result with no address or location to the speed
 * test listener. Kind 1 hands target to dc_2.P. Kind 2 tells a speed test view its check
 * completed, and any other kind ends an empty-folder cleaning animation.
 */
package app.speedtest;

import app.speedmodel.SpeedTestResult;
import contract.NetworkSpeedTestView;

import com.ironsource.dc_2;

import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A target of the wrong type for its kind fails with ClassCastException when run, not when
        // constructed.
        switch (kind) {
            case 0:
                SpeedTestManager.ResultDispatcher dispatcher = (SpeedTestManager.ResultDispatcher) target;
                dispatcher.manager.listener.onResult(new SpeedTestResult(
                        null, null
                ));
                break;
            case 1:
                dc_2.P((dc_2) target);
                break;
            case 2:
                NetworkSpeedTestView callback = (NetworkSpeedTestView) target;
                callback.onCheckComplete(true);
                break;
            default:
                CleanEmptyFolderActivity.AnimationEndListener action =
                        (CleanEmptyFolderActivity.AnimationEndListener) target;
                CleanEmptyFolderActivity activity = action.activity;
                // The flag is cleared before the finishing check, so it is reset even when the
                // activity is closing and no result is shown.
                activity.animationRunning = false;
                if (!activity.isFinishing()) {
                    action.activity.showCleanResult(new com.applovin.impl.sdk.nativeAd.CloseEmptyFolderScreenStep(action));
                }
                break;
        }
    }
}
