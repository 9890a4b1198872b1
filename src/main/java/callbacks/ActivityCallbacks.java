package callbacks;

import android.view.View;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;
import fancy.lib.notificationclean.ui.view.GraffitiView;

/** Kind 3: the notification cleaner's sweep is over; the sweep hides and the clean result shows. */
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
            NotificationCleanMainActivity activity = (NotificationCleanMainActivity) target;
            activity.graffitiView.setVisibility(View.GONE);
            activity.showCleanSuccessAnimation();
        }
    }
}
