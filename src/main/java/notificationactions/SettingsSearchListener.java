package notificationactions;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

/** The notification-clean settings' search box: keeps the text and filters the app list by it. */
public final class SettingsSearchListener implements TitleBar.OnSearchTextChangedListener {
    public final NotificationCleanSettingsActivity activity;

    public SettingsSearchListener(NotificationCleanSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String text) {
        activity.searchText = text;
        activity.adapter.appFilter.filter(text);
    }
}
