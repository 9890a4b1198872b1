package tasks;

import fancy.lib.main.ui.activity.InitEngineActivity;

/**
 * Init-engine step (kind 2), run when the finish animation ends: the waves stop and the start
 * button now opens the main screen.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        InitEngineActivity activity = (InitEngineActivity) target;
        activity.isStarted = true;
        activity.waveView.setShouldAnimate(false);
    }
}
