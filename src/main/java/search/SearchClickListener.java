package search;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

/** The notification-clean settings' search button: the title bar turns into a search box. */
public final class SearchClickListener implements TitleBar.OnButtonClickListener {
    public final NotificationCleanSettingsActivity activity;

    public SearchClickListener(NotificationCleanSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleButtonClick(View view) {
        activity.titleBar.switchToMode(TitleBar.TitleMode.Search);
    }
}
