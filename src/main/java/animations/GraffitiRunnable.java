package animations;

import fancy.lib.notificationclean.ui.view.GraffitiView;

/** Kind 0: starts the notification cleaner's clean-all sweep once its view is laid out. */
public final class GraffitiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public GraffitiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((GraffitiView) target).startGraffiti();
        }
    }
}
