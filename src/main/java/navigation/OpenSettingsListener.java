/*
 * When a title-bar button is clicked, opens the notification-clean settings screen from the given
 * activity.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

/** The notification cleaner's title-bar settings button: opens the cleaner's settings. */
public final class OpenSettingsListener implements TitleBar.OnButtonClickListener {
    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleButtonClick(View view) {
        // The current activity is not finished, so it stays below the settings screen.
        activity.startActivity(new Intent(activity, NotificationCleanSettingsActivity.class));
    }
}
