/*
 * Checks that unticking an app in the notification-clean settings list stops interception for it.
 * The row is built and bound by hand, not through a laid-out list, and the checkbox click is
 * expected to write through to the manager.
 */
package click;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import adapters.NotificationAppsAdapter;

import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import model.AppInterceptConfig;

import notificationclean.NotificationCleanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs with the plain platform Application, so the application class named in the manifest is not
 * created for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationCleanSettingsTest {
    @Test
    public void unticking_an_app_stops_cleaning_it() {
        // Both singletons are cleared so the activity opens a fresh manager and database rather
        // than ones left by another test.
        NotificationCleanManager.instance = null;
        db.NotificationCleanDbHelper.instance = null;
        NotificationCleanSettingsActivity activity = Robolectric.buildActivity(NotificationCleanSettingsActivity.class).setup().get();
        activity.notificationManager.addConfig("com.example.shop");
        AppInterceptConfig app = new AppInterceptConfig("com.example.shop");
        app.appName = "Shop";
        app.interceptType = NotificationCleanManager.INTERCEPT;
        ArrayList<AppInterceptConfig> apps = new ArrayList<>();
        apps.add(app);
        // The list is handed in directly; addConfig above has already made the package intercepted
        // before the click.
        activity.showAppList(apps);
        activity.adapter.enabled = true;
        NotificationAppsAdapter.AppViewHolder holder = activity.adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        activity.adapter.onBindViewHolder(holder, 0);
        CheckBox check = holder.itemView.findViewById(R.id.cb_intercept);
        assertTrue(activity.notificationManager.isIntercepted("com.example.shop"));
        check.performClick();
        assertFalse(activity.notificationManager.isIntercepted("com.example.shop"));
    }
}
