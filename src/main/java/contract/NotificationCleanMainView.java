/*
 * The presenter hands this screen the junk notifications to list and triggers its graffiti and
 * clean-success animations; the screen exposes its Context.
 */
package contract;

import android.content.Context;

import fancy.lib.notificationclean.model.JunkNotificationInfo;

import java.util.ArrayList;

import mvp.BaseView;

/**
 * The notification cleaner's main screen.
 */
public interface NotificationCleanMainView extends BaseView {
    Context getContext();

    void showJunkNotifications(ArrayList<JunkNotificationInfo> junkNotifications);

    void showGraffitiAnimation();

    void showCleanSuccessAnimation();
}
