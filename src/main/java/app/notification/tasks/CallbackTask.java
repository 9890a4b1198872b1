/*
 * A Runnable that stores a mode and two untyped objects, and in run() casts them to the types that
 * mode expects before making one callback. Mode 0 hands a loaded app list to the notification
 * clean settings view. Mode 3 opens the permission guide screen with a list of permission groups.
 * Modes 1, 2 and any other value pass the pair to other static calls. The caller must supply
 * target and argument with the types the chosen mode casts to, or run() throws ClassCastException.
 */
package app.notification.tasks;

import android.content.Intent;

import com.facebook.appevents.f0_2;
import com.facebook.appevents.j_2;
import com.facebook.appevents.k_2;
import com.ironsource.cb_2;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;
import com.unity3d.mediation.LevelPlayAdInfo;

import contract.NotificationCleanSettingsView;

import fancy.lib.notificationclean.ui.presenter.NotificationCleanSettingsPresenter;

import java.util.ArrayList;

import logging.Logger;

import presenter.BasePresenter;

public final class CallbackTask implements Runnable {

    public final Object target;

    public final Object argument;
    // Selects which callback run() performs
    public final int mode;

    /**
     * The argument order is mode, target, argument. Nothing is checked here, so a wrong type only
     * shows up when run() casts it.
     */
    public CallbackTask(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (mode) {
            case 0:
                BasePresenter presenter = (NotificationCleanSettingsPresenter) obj2;
                ArrayList arrayList = (ArrayList) obj;
                Logger logger = NotificationCleanSettingsPresenter.logger;
                NotificationCleanSettingsView notificationCleanSettingsView = (NotificationCleanSettingsView) presenter.view;
                // When the presenter has no view, the loaded list is dropped without logging
                // anything.
                if (notificationCleanSettingsView != null) {
                    NotificationCleanSettingsPresenter.logger.debug("=> load Settings complete");
                    notificationCleanSettingsView.showAppList(arrayList);
                    return;
                }
                return;
            case 1:
                com.facebook.appevents.a_2 source = (com.facebook.appevents.a_2) obj2;
                f0_2 eventData = (f0_2) obj;
                // The call runs only when cd.a_2.b(j_2.class) returns false. A Throwable from it
                // goes to cd.a_2.a, so it never escapes run().
                if (!cd.a_2.b(j_2.class)) {
                    try {
                        k_2.a(source, eventData);
                        return;
                    } catch (Throwable t) {
                        cd.a_2.a(j_2.class, t);
                        return;
                    }
                }
                return;
            case 2:
                cb_2.n((cb_2) obj2, (LevelPlayAdInfo) obj);
                return;
            case 3:
                RuntimePermissionRequestActivity runtimePermissionRequestActivity = (RuntimePermissionRequestActivity) obj2;
                ArrayList arrayList2 = (ArrayList) obj;
                Logger logger3 = RuntimePermissionRequestActivity.logger;
                Logger logger4 = RuntimePermissionGuideActivity.logger;
                // The guide activity gets the list under the "permission_groups" extra.
                // overridePendingTransition(0, 0) passes no animation resources for the
                // transition.
                Intent intent = new Intent(runtimePermissionRequestActivity, RuntimePermissionGuideActivity.class);
                intent.putExtra("permission_groups", arrayList2);
                runtimePermissionRequestActivity.overridePendingTransition(0, 0);
                runtimePermissionRequestActivity.startActivity(intent);
                return;
            default:
                y8.f_2 owner = (y8.f_2) obj2;
                a9.e_2 value = (a9.e_2) obj;
                // getClass() makes a null owner fail with NullPointerException before the static
                // call, even though that call does not take owner.
                owner.getClass();
                y8.f_2.c(value);
                return;
        }
    }
}
