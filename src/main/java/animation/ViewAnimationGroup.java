/*
 * Runs a set of ViewAnimator objects as one group and reports a single start and a single end to
 * an outside callback. start() applies the shared start delay and interpolator to each animator,
 * attaches the inner animatorListener and starts the view's animation. That listener counts end
 * events and, once the count equals the size of animators, calls listener.onAnimationEnd and
 * clears running. The running flag makes repeated start() or cancel() calls do nothing.
 */
package animation;

import android.view.View;
import android.view.animation.Interpolator;

import listeners.AnimatorEventListener;

import viewcompat.AnimatorCallback;
import viewcompat.ViewAnimator;

import java.util.ArrayList;

/**
 * 视图动画组
 */
public final class ViewAnimationGroup {
    /**
     * The size of this list is the number of end events the shared listener waits for before the
     * group counts as finished.
     */
    public final ArrayList<ViewAnimator> animators = new ArrayList<>();
    /**
     * Set by start and cleared by cancel or by the last end event; while it is true, another start
     * call returns at once.
     */
    public boolean running;

    // 自定义插值器，如果为null，则不设置
    public Interpolator interpolator;

    // 动画延迟, 如果该值小于0, 则不设置
    public long startDelay = -1L;

    // 回调
    public AnimatorCallback listener;

    public void cancel() {
        if (!running) {
            return;
        }

        for (ViewAnimator animator : animators) {
            animator.cancel();
        }
        running = false;
    }

    // 开始做动画
    public void start() {
        if (running) {
            return;
        }
        running = true;

        for (ViewAnimator animator : animators) {
            // The default of -1 leaves each animator's own delay alone, while 0 is applied and
            // forces no delay.
            if (startDelay >= 0L) {
                animator.setStartDelay(startDelay);
            }
            if (interpolator != null) {
                final View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared listener is always attached so the group can finish.
            animator.setListener(this.animatorListener);
            // Views that have been collected are skipped and counted as finished.
            final View view = animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            } else {
                animatorListener.onAnimationEnd();
            }
        }
    }

    public final AnimatorEventListener animatorListener = new AnimatorEventListener() {

        public int finishedCount;
        public boolean started;

        {
            started = false;
            finishedCount = 0;
        }

        @Override
        public void onAnimationEnd() {
            // Each end event adds one, whichever animator sent it; with 3 animators, the third
            // event reaches the outer callback.
            finishedCount++;
            if (finishedCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                // Resetting both values lets a later run count from zero and report its start
                // again.
                finishedCount = 0;
                started = false;
                running = false;
            }
        }

        @Override
        public void onAnimationStart() {
            // Only the first start event of a run is passed on, so the outer callback sees one
            // start for the whole group.
            if (!started) {
                started = true;
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }
        }
    };
}
