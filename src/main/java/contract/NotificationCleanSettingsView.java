package contract;

import java.util.ArrayList;

import mvp.BaseView;

/**
 * The notification cleaner's settings screen: the apps whose notifications may be intercepted.
 */
public interface NotificationCleanSettingsView extends BaseView {
    void showLoading();

    void showAppList(ArrayList apps);
}
