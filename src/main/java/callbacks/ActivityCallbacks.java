package callbacks;

import com.unity3d.ads.TokenListenerRunnable;

import fancy.lib.notificationclean.ui.view.GraffitiView;

/** Kind 3: the notification cleaner's sweep is over; its end step runs (TokenListenerRunnable). */
public final class ActivityCallbacks implements GraffitiView.Listener {
    public final Object target;
    public final int kind;

    public ActivityCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGraffitiFinished() {
        if (kind == 3) {
            new TokenListenerRunnable(this, 3).run();
        }
    }
}
