/*
 * Runs the clipboard manager screen starting from a saved disabled flag. It checks that the enable
 * button stores true under that preference key and hides the prompt view.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With a plain Application, the app's own application onCreate does not run, so only the screen
 * and its preferences take part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardManagerScreenTest {
    @Test
    public void enablingTheClipboardManagerSavesItAndHidesThePrompt() {
        // commit writes synchronously, so the activity created next reads false.
        RuntimeEnvironment.getApplication().getSharedPreferences("clipboard_manager", 0).edit()
                .putBoolean("clipboard_manager_enabled", false).commit();
        ClipboardManagerActivity activity = Robolectric.buildActivity(ClipboardManagerActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.enablePromptView.getVisibility());

        activity.findViewById(R.id.btn_enable).performClick();

        assertTrue(activity.getSharedPreferences("clipboard_manager", 0).getBoolean("clipboard_manager_enabled", false));
        assertEquals(View.GONE, activity.enablePromptView.getVisibility());
    }
}
