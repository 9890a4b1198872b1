package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.notification.model.NotificationAction;

import fancy.clean.ui.activity.MainActivity;
import fancy.lib.main.ui.activity.InitEngineActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fancy.clean.MainApplication;

/** The first-run screen lists the device rows while its progress runs, then its start button opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FirstRunTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void initEngineListsDeviceRowsAndStartOpensMainScreen() {
        InitEngineActivity activity = Robolectric.buildActivity(InitEngineActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(6, activity.items.size());
        assertEquals(activity.getString(fancyclean.security.battery.phonemaster.R.string.device), ((NotificationAction) activity.items.get(0)).title);
        assertTrue(((NotificationAction) activity.items.get(1)).text.startsWith("Android "));
        assertTrue(((NotificationAction) activity.items.get(2)).text.endsWith(" DPI"));
        assertEquals(activity.getString(fancyclean.security.battery.phonemaster.R.string.done), ((NotificationAction) activity.items.get(5)).text);
        assertEquals(100, activity.startButton.getProgress());
        assertTrue(activity.isStarted);

        activity.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
