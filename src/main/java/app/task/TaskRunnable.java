/*
 * Runs one of two tasks chosen by kind. Kind 0 passes first, second and arg to i_2.a. Any other
 * kind works on the init engine screen: while an interstitial may be shown but is not ready, it
 * re-posts itself every 200 ms as long as retries remain, then plays the finish animation with the
 * given action.
 */
package app.task;

import android.graphics.Bitmap;

import com.vungle.ads.internal.util.i_2;
import com.vungle.ads.internal.util.j_2;

import app.ads2.AdsManager;
import adtype.AdType;
import app.notification.model.NotificationAction;

import fancy.lib.main.ui.activity.InitEngineActivity;

public final class TaskRunnable implements Runnable {
    public final int kind; // 0: bitmap callback, otherwise: wait for the interstitial on the init engine screen
    public final Object first;
    public final Object second;
    /**
     * For kinds other than 0, this is the number of retries left.
     */
    public final int arg;

    public TaskRunnable(Object first, int arg, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                i_2.a((j_2) first, (Bitmap) second, arg);
                break;
            default:
                InitEngineActivity activity = (InitEngineActivity) first;
                NotificationAction action = (NotificationAction) second;
                if (AdsManager.getInstance().canShowAd(AdType.Interstitial, "I_InitEngine")) {
                    if (!AdsManager.getInstance().isInterstitialReady()) {
                        // arg is the number of remaining retries
                        if (arg - 1 >= 0) {
                            activity.postDelayed(new TaskRunnable(activity, arg - 1, 1, action), 200L);
                        } else {
                            activity.playFinishAnimation(action);
                        }
                    } else {
                        activity.playFinishAnimation(action);
                    }
                } else {
                    activity.playFinishAnimation(action);
                }
                break;
        }
    }
}
