/*
 * Opens a settings screen and the language chooser, clicks a language row, and checks three
 * results: the stored preference, the current LocaleHelper locale, and a new SettingsActivity
 * instance behind the same controller. tearDown puts LocaleHelper and the JVM default locale back,
 * because both outlive the test.
 */
package notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.welvelix.common.ui.thinklist.ThinkList;

import fancy.clean.MainApplication;
import fancy.lib.main.ui.activity.ChooseLanguageActivity;
import fancy.lib.main.ui.activity.SettingsActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ui.ActivityTracker;

import util.LocaleHelper;

/** Choosing a language saves it, switches the locale and recreates the open screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LanguageChoiceTest {
    /**
     * JUnit creates a new instance for each test method, so this holds the default locale as it
     * was before this test changed it.
     */
    private final Locale systemLocale = Locale.getDefault();

    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @After
    public void tearDown() {
        // Clearing the cached locale lets the next test's LocaleHelper start fresh rather than
        // keep German.
        LocaleHelper.currentLocale = null;
        Locale.setDefault(systemLocale);
    }

    @Test
    public void choosingALanguageSavesItAndRecreatesTheScreens() {
        // Screens other tests left open in this JVM are not part of this app run.
        ActivityTracker.getInstance().activities.clear();
        // The controller is kept, not only the activity, so settings.get() after the choice can be
        // compared with the original instance to show it was recreated.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity before = settings.get();
        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();

        // The row with id 2 is "de" in ChooseLanguageActivity.languageCodes.
        ((ThinkList) chooser.findViewById(R.id.tl_main)).findViewById(2).performClick();
        // Runs the work the click posted to the main looper, including saving the choice and
        // recreating the screens.
        shadowOf(Looper.getMainLooper()).idle();

        // Preferences file "main" opened with mode 0 (MODE_PRIVATE); the key "language" must hold
        // the code of the row that was clicked.
        assertEquals("de", chooser.getSharedPreferences("main", 0).getString("language", null));
        assertEquals(Locale.GERMAN.getLanguage(), LocaleHelper.getCurrentLocale().getLanguage());
        assertTrue(chooser.isFinishing());
        assertNotSame(before, settings.get());
    }
}
