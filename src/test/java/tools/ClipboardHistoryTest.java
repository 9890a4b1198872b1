/*
 * Checks that the clipboard monitor stores successive clips and that the clipboard screen shows
 * the latest clip apart from the older ones. Reflection resets the monitor and database statics
 * first. Two clips are then set, and the screen is polled until its history text fills.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import clipboard.ClipboardSource;

import dao.DatabaseHolder;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The clipboard manager's history: the monitor keeps each new clip, and the screen lists the
 * clip now over the ones before it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardHistoryTest {
    /** The monitor and the database are kept in statics; this test's application gets its own. */
    private static void clear(Class<?> owner, String name) throws Exception {
        // getDeclaredField finds private fields declared on owner itself. Setting a static field
        // takes null in place of an instance.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void eachNewClipIsKeptAndListedUnderTheClipNow() throws Exception {
        clear(ClipboardSource.class, "instance");
        clear(DatabaseHolder.class, "helper");
        Context context = RuntimeEnvironment.getApplication();
        ClipboardSource.getInstance(context).startMonitoring();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("", "first"));
        // A few milliseconds between the two clips keep them from being set at the same instant.
        Thread.sleep(5);
        manager.setPrimaryClip(ClipData.newPlainText("", "second"));

        ClipboardManagerActivity activity = Robolectric.buildActivity(ClipboardManagerActivity.class).setup().get();
        // Polls up to 250 times, about five seconds, and idles the main looper each time so that
        // results posted back to it reach the views.
        for (int i = 0; i < 250 && activity.historyTextView.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("second", activity.currentClipTextView.getText().toString());
        assertEquals("first\n", activity.historyTextView.getText().toString());
    }
}
