/*
 * Click listener whose kind, fixed at construction, picks the action taken on the stored target.
 * Kind 0 passes the target and the view to ae_2.a, and kind 1 finishes the activity behind a
 * CountDownProgressButton's callback. Kind 2 finishes ChooseLockPatternActivity, and any other
 * kind finishes SamsungNeverSleepGuideActivity. The target must have the type its kind casts it
 * to.
 */
package ads.internal;

import android.view.View;

import com.inmobi.media.ae_2;

import fancy.lib.ads.ui.view.CountDownProgressButton;
import fancy.lib.applock.ui.activity.ChooseLockPatternActivity;
import fancy.lib.main.ui.activity.SamsungNeverSleepGuideActivity;

import logging.Logger;

import ui.callbacks.NativeInterstitialClickListener;

public final class ClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 have their own case; any other value, e.g. 3, reaches the default branch.
     */
    public final int kind;
    public final Object target;

    public ClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ae_2.a((ae_2) obj, view);
                return;
            case 1:
                CountDownProgressButton countDownProgressButton = (CountDownProgressButton) obj;
                // Clicks are ignored until the button's finished flag is set, and also when no
                // callback is attached.
                if (countDownProgressButton.finished) {
                    CountDownProgressButton.CountDownCallback countDownCallback = countDownProgressButton.callback;
                    if (countDownCallback != null) {
                        ((NativeInterstitialClickListener) countDownCallback).activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ChooseLockPatternActivity chooseLockPatternActivity = (ChooseLockPatternActivity) obj;
                Logger logger = ChooseLockPatternActivity.LOG;
                chooseLockPatternActivity.finish();
                return;
            default:
                SamsungNeverSleepGuideActivity samsungNeverSleepGuideActivity = (SamsungNeverSleepGuideActivity) obj;
                int i2 = SamsungNeverSleepGuideActivity.STATE;
                samsungNeverSleepGuideActivity.finish();
                return;
        }
    }
}
