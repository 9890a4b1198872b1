package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.launch.ProVersionChecker;

import fancy.clean.MainApplication;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.main.ui.activity.AboutActivity;
import fancy.lib.main.ui.activity.NotificationSettingActivity;
import fancy.lib.main.ui.activity.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings list opens the screen of each item it holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SettingsTest {
    @After
    public void tearDown() {
        if (ProVersionChecker.instance != null && EventBus.getDefault().isRegistered(ProVersionChecker.instance)) {
            EventBus.getDefault().unregister(ProVersionChecker.instance);
        }
        ApplicationDelegateManager.instance = null;
    }

    @Test
    public void settingsItemsOpenTheirScreens() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(104).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(4).performClick();
        assertEquals(NotificationSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
