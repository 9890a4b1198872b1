/*
 * A Runnable that, depending on mode, either delivers a list of junk notifications to the
 * notification clean main view or passes a string and an event object to a static call.
 * NotificationAccessTask builds it in mode 0 and posts it to the presenter's main handler, so the
 * view update runs on that handler's thread.
 */
package app.notification.tasks;

import contract.NotificationCleanMainView;

import fancy.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;

import java.io.Serializable;
import java.util.ArrayList;

import logging.Logger;

import presenter.BasePresenter;

public final class DispatchTask implements Runnable {
    public final Serializable payload;
    public final Object target;
    // 0: deliver notifications to the main view, otherwise forward an app event
    public final int mode;

    /**
     * Mode 0 expects a NotificationCleanMainPresenter and an ArrayList. Any other mode expects a
     * String and a com.facebook.appevents.d_2.
     */
    public DispatchTask(Object obj, Serializable serializable, int mode) {
        this.mode = mode;
        this.target = obj;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        Serializable payload = this.payload;
        switch (this.mode) {
            case 0:
                BasePresenter presenter = (NotificationCleanMainPresenter) obj;
                ArrayList arrayList = (ArrayList) payload;
                Logger logger = NotificationCleanMainPresenter.logger;
                NotificationCleanMainView notificationCleanMainView = (NotificationCleanMainView) presenter.view;
                if (notificationCleanMainView != null) {
                    notificationCleanMainView.showJunkNotifications(arrayList);
                    return;
                }
                return;
            default:
                String str = (String) obj;
                com.facebook.appevents.d_2 event = (com.facebook.appevents.d_2) payload;
                // Skipped when cd.a_2.b(nc.a_2.class) is true. A Throwable from the call goes to
                // cd.a_2.a, and run() returns normally.
                if (!cd.a_2.b(nc.a_2.class)) {
                    try {
                        nc.a_2.a.c(str, event);
                        return;
                    } catch (Throwable t) {
                        cd.a_2.a(nc.a_2.class, t);
                        return;
                    }
                }
                return;
        }
    }
}
