package navigation;

import android.content.Intent;
import android.view.View;

import fancy.lib.notificationclean.ui.activity.NotificationCleanGuideActivity;
import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Kind 1: the Wi-Fi security title bar's back button. Kind 2: the notification-clean guide's open
 * button, which goes on to the notification cleaner.
 */
public final class GuideButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GuideButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((WifiSecurityMainActivity) target).onBackPressed();
        } else if (kind == 2) {
            NotificationCleanGuideActivity activity = (NotificationCleanGuideActivity) target;
            activity.startActivity(new Intent(activity, NotificationCleanMainActivity.class));
            activity.finish();
        }
    }
}
