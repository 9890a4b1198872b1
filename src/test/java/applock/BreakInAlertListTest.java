/*
 * Checks that selecting all break-in reports on the list screen and deleting them clears both the
 * database and the list. One report is produced first by a single failed unlock with the threshold
 * set to one. The test polls until that report is stored and only then opens the list screen.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BreakInAlertListTest {
    /**
     * The singletons otherwise keep the previous test's application and database.
     */
    @Before
    public void resetSingletons() {
        BreakInAlertManager.instance = null;
        store.DbConfig.instance = null;
    }

    /**
     * Try-with-resources closes the cursor after counting so repeated polls do not leak cursors.
     */
    private static int countReports(BreakInAlertManager manager) {
        try (Cursor cursor = manager.queryReports()) {
            return cursor.getCount();
        }
    }

    @Test
    public void selectAllAndDeleteRemovesTheReports() throws Exception {
        BreakInAlertManager manager = BreakInAlertManager.getInstance(RuntimeEnvironment.getApplication());
        // With a threshold of 1, the very first failed attempt is enough to save a report.
        manager.threshold = new BreakInAlertManager.Threshold(true, 1);
        manager.onFailedAttempt(1, "com.example.locked", "pattern");
        long deadline = System.currentTimeMillis() + 5000;
        // The report is saved off the test thread, so this polls for up to 5 s instead of checking
        // once.
        while (countReports(manager) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        BreakInAlertListActivity activity = Robolectric.buildActivity(BreakInAlertListActivity.class).setup().get();
        assertEquals(1, activity.adapter.getItemCount());
        activity.selectAllCheckBox.performClick();
        activity.deleteButton.performClick();

        // Both checks are needed: the row count proves the database delete, and the adapter count
        // proves the screen refreshed.
        assertEquals(0, countReports(manager));
        assertEquals(0, activity.adapter.getItemCount());
    }
}
