/*
 * Tests the notification cleaner's logic without its screen. Notifications are posted into the
 * listener service, and a stub view records what the presenter shows. A flush helper waits on the
 * presenter's executor and then runs main-looper callbacks, the route the presenter's results take
 * back to the view. The tests also cover the per-app intercept type and the config sync service.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import contract.NotificationCleanMainView;

import fancy.lib.notificationclean.model.JunkNotificationInfo;
import fancy.lib.notificationclean.service.NotificationCleanListenerService;
import fancy.lib.notificationclean.service.SyncNCConfigJobIntentService;
import fancy.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;

import java.util.ArrayList;

import notificationclean.NotificationCleanConfig;
import notificationclean.NotificationCleanManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationCleanTest {
    /**
     * Stub view that records the last list the presenter showed and whether the graffiti animation
     * ran; it ignores the clean-success animation.
     */
    static class ListView implements NotificationCleanMainView {
        ArrayList<JunkNotificationInfo> shown;
        boolean animated;

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        /**
         * Keeps the presenter's list reference, so each later start replaces what the asserts
         * read.
         */
        public void showJunkNotifications(ArrayList<JunkNotificationInfo> list) { shown = list; }
        public void showGraffitiAnimation() { animated = true; }
        public void showCleanSuccessAnimation() {}
    }

    /**
     * Builds a notification from pkg with the given title and the text "text <id>". Each call
     * hands it to a newly set up listener service and returns it.
     */
    private static StatusBarNotification post(String pkg, int id, String title) {
        Context context = RuntimeEnvironment.getApplication();
        Notification n = new Notification.Builder(context, "c").setContentTitle(title).setContentText("text " + id).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
        Robolectric.setupService(NotificationCleanListenerService.class).onNotificationPosted(sbn);
        return sbn;
    }

    /**
     * Waits for an empty task queued behind the presenter's work, which on a single-threaded
     * executor means all earlier tasks are done. It then idles the main looper to deliver what
     * those tasks posted back.
     */
    private static void flush(NotificationCleanMainPresenter presenter) throws Exception {
        presenter.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void freshSingletons() {
        // Each test has its own application and files.
        NotificationCleanManager.instance = null;
        db.NotificationCleanDbHelper.instance = null;
    }

    @Test
    public void cleanedAppsNotificationIsInterceptedListedAndCleaned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationCleanManager manager = NotificationCleanManager.getInstance(context);
        manager.addConfig("com.example.shop");
        post("com.example.shop", 1, "Sale");
        // The cleaner is off by default, so even a configured package's notification is not
        // captured.
        assertTrue("nothing is taken while the cleaner is off", manager.getJunkNotifications().isEmpty());

        NotificationCleanConfig.setEnabled(context, true);
        post("com.example.shop", 2, "Sale today");
        // "com.example.other" has no config entry, so only the shop notification with id 2 should
        // be captured.
        post("com.example.other", 3, "Not configured");

        ListView view = new ListView();
        NotificationCleanMainPresenter presenter = new NotificationCleanMainPresenter();
        presenter.attachView(view);
        presenter.start();
        flush(presenter);
        // One item is expected, not two: id 1 was posted while the cleaner was off.
        assertEquals(1, view.shown.size());
        assertEquals("Sale today", view.shown.get(0).title);
        assertEquals(2, view.shown.get(0).notificationId);

        // Cleaning runs on the executor; flushing lets it finish and run the animation callback.
        presenter.onActionClicked();
        flush(presenter);
        assertTrue(view.animated);
        // Starting again reloads the list, which is now empty.
        presenter.start();
        flush(presenter);
        assertTrue(view.shown.isEmpty());
    }

    @Test
    public void switchedOffAppIsLeftAlone() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationCleanManager manager = NotificationCleanManager.getInstance(context);
        NotificationCleanConfig.setEnabled(context, true);
        manager.addConfig("com.example.news");
        // With intercept type 0 the app is switched off, so its notification is left alone
        // although the cleaner is on and a config exists.
        manager.setInterceptType("com.example.news", 0);
        post("com.example.news", 7, "Headline");
        assertTrue(manager.getJunkNotifications().isEmpty());
    }

    @Test
    public void syncKeepsNewLauncherAppsConfigAndDropsRemovedApps() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationCleanManager manager = NotificationCleanManager.getInstance(context);
        manager.addConfig("com.example.removed");
        // Makes "com.example.newapp" the only result for a main launcher query.
        // "com.example.removed" has a config but no launcher entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.example.newapp";
        ri.activityInfo.name = "com.example.newapp.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, ri);

        // onHandleWork is called directly on the test thread, so the config changes are in place
        // when it returns and nothing needs awaiting.
        Robolectric.setupService(SyncNCConfigJobIntentService.class).onHandleWork(new Intent());
        assertTrue(manager.isIntercepted("com.example.newapp"));
        assertFalse(manager.isIntercepted("com.example.removed"));
    }
}
