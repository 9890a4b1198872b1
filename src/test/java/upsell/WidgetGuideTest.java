/*
 * Tests the widget function screen and the manual guide. Try opens the guide, and the guide's own
 * Try closes it. The storage test plants file-system stats, checks the preview text and pins the
 * storage widget through the shadow widget manager. It then runs one WidgetUpdateTask, reads the
 * rendered widget, and checks that tapping it starts LandingActivity with "junk_clean" as
 * to_feature.
 */
package upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.activity.WidgetManualGuideActivity;
import fancy.lib.widget.provider.StorageUsageWidgetProvider;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import theme.ThemeHelper;

import widgets.WidgetUpdateTask;

/** The widget screen: the storage widget's preview, pinning it, its update and its tap; the manual guide. */
@RunWith(RobolectricTestRunner.class)
public class WidgetGuideTest {
    @Test
    public void widgetScreenOpensTheGuideAndTheGuideCloses() {
        WidgetFunctionActivity activity = Robolectric.buildActivity(WidgetFunctionActivity.class).setup().get();
        activity.findViewById(R.id.btn_try).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetManualGuideActivity.class.getName(), next.getComponent().getClassName());

        WidgetManualGuideActivity guide = Robolectric.buildActivity(WidgetManualGuideActivity.class, next).setup().get();
        guide.findViewById(R.id.btn_try).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void addPinsTheStorageWidgetWhichShowsTheStorageAndOpensJunkClean() {
        // 64 GB with 16 GB available (4 KB blocks): 48 GB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304);
        // The static theme state is cleared before the activity is built so that it does not carry
        // a value set earlier.
        ThemeHelper.state = null;
        WidgetFunctionActivity activity = Robolectric.buildActivity(WidgetFunctionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("48.0GB/64.0GB", activity.storageWidgetView.textView.getText().toString());
        assertEquals(View.VISIBLE, activity.widgetContainer.getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager home = shadowOf(manager);
        // The shadow is told pinning is supported before Add is pressed, so the pin request adds
        // one widget id for StorageUsageWidgetProvider.
        home.setRequestPinAppWidgetSupported(true);
        activity.findViewById(R.id.btn_add).performClick();
        int[] ids = manager.getAppWidgetIds(new ComponentName(app, StorageUsageWidgetProvider.class));
        assertEquals(1, ids.length);

        // The update task runs synchronously here, and the idle applies any update it posts to the
        // main thread.
        new WidgetUpdateTask(app, 0).run();
        ShadowLooper.idleMainLooper();
        // The shadow renders the pinned widget's views, so its text and click targets can be read
        // like normal views.
        View widget = home.getViewFor(ids[0]);
        assertEquals("48.0GB/64.0GB", ((TextView) widget.findViewById(R.id.tv_storage_usage)).getText().toString());

        widget.findViewById(R.id.widget_storage_usage).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The widget's tap goes through LandingActivity, and the feature to open is passed as the
        // to_feature extra.
        assertEquals(LandingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("junk_clean", opened.getStringExtra("to_feature"));
    }
}
