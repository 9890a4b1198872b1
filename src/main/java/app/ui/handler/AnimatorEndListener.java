/*
 * Animation-end handler for two owners, picked by type. Type 0 restarts a SideMessageFloatView's
 * animator whenever its loopAnimation flag is set, so the animation repeats one run at a time.
 * Other types mark a BreakInAlertDetailActivity's bars as shown and clear its isAnimating flag.
 */
package app.ui.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.KeyEvent;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;
import fancy.lib.main.ui.view.SideMessageFloatView;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    private final int type;
    /**
     * Declared as KeyEvent.Callback because it has to hold both a view and an activity; the branch
     * casts it back.
     */
    private final KeyEvent.Callback target;

    public AnimatorEndListener(KeyEvent.Callback callback, int i) {
        super();
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                super.onAnimationEnd(animator);
                SideMessageFloatView sideMessageView = (SideMessageFloatView) target;
                // Clearing loopAnimation stops the loop at the end of the current run rather than
                // at once.
                if (sideMessageView.loopAnimation) {
                    sideMessageView.animator.start();
                }
                return;
            default:
                BreakInAlertDetailActivity activity = (BreakInAlertDetailActivity) target;
                activity.isBarsShown = true;
                activity.isAnimating = false;
        }
    }
}
