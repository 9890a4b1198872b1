/*
 * Follows a first-run user from the launcher to the main screen while the fake clock is stepped by
 * hand. The landing screen gets a shortcut intent and, once its wait has passed, starts the
 * first-run screen. That screen is built from the recorded intent, and then its rows, progress and
 * start button are checked. The final intent must carry the shortcut's action and feature through
 * both hops.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.notification.model.NotificationAction;

import fancy.clean.ui.activity.MainActivity;
import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.main.ui.activity.LandingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fancy.clean.MainApplication;

/**
 * The launcher sends a first-run user, with a shortcut's action and extras, to the first-run screen; it lists the
 * device rows while its progress runs, then its start button records the user's agreement and opens the main screen
 * with the shortcut's feature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FirstRunTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void initEngineListsDeviceRowsAndStartOpensMainScreen() {
        // The jump_feature action and to_feature extra are what the main screen must receive at
        // the end.
        Intent shortcut = new Intent().setAction("jump_feature").putExtra("from_ui", "Shortcut").putExtra("to_feature", "game_assistant");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, shortcut).setup().get();
        // Six seconds of clock lets the landing screen's wait pass before its started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent first = shadowOf(landing).getNextStartedActivity();
        // The class is compared with the landing activity's own constant rather than a hard-coded
        // name.
        assertEquals(LandingActivity.INIT_ENGINE_ACTIVITY, first.getComponent().getClassName());
        InitEngineActivity activity = Robolectric.buildActivity(InitEngineActivity.class, first).setup().get();

        // Twenty seconds lets the progress run to its end and every row appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // There are six rows: row 0 has the device title, row 1 the Android version, row 2 the
        // density in DPI, and row 5 the done text.
        assertEquals(6, activity.items.size());
        assertEquals(activity.getString(fancyclean.security.battery.phonemaster.R.string.device), ((NotificationAction) activity.items.get(0)).title);
        assertTrue(((NotificationAction) activity.items.get(1)).text.startsWith("Android "));
        assertTrue(((NotificationAction) activity.items.get(2)).text.endsWith(" DPI"));
        assertEquals(activity.getString(fancyclean.security.battery.phonemaster.R.string.done), ((NotificationAction) activity.items.get(5)).text);
        assertEquals(100, activity.startButton.getProgress());
        assertTrue(activity.isStarted);

        // The agreement is still unset before the tap, so the later true can only come from the
        // start button.
        assertFalse(activity.getSharedPreferences("main", 0).getBoolean("is_agreement_agreed", false));
        activity.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSharedPreferences("main", 0).getBoolean("is_agreement_agreed", false));
        // The main screen is started with the shortcut's action and feature unchanged.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jump_feature", next.getAction());
        assertEquals("game_assistant", next.getStringExtra("to_feature"));
    }
}
