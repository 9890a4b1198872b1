package notificationactions;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

/** The back arrow in the notification-clean settings' search mode: back to the plain title. */
public final class SettingsSearchBackListener implements View.OnClickListener {
    public final NotificationCleanSettingsActivity activity;

    public SettingsSearchBackListener(NotificationCleanSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleBar.switchToMode(TitleBar.TitleMode.View);
    }
}
