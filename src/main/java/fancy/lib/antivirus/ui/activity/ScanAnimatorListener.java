package fancy.lib.antivirus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.remoteconfig.MultiTaskRunnable;

/**
 * Sets animateFlag on start so back presses are ignored. On end it posts the next step 500 ms
 * later.
 */
public final class ScanAnimatorListener extends AnimatorListenerAdapter {
    public final AntivirusMainActivity activity;

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.animateFlag = true;
    }

    public ScanAnimatorListener(AntivirusMainActivity antivirusMainActivity) {
        this.activity = antivirusMainActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.handler.postDelayed(new MultiTaskRunnable(this, 1), 500L);
    }
}
