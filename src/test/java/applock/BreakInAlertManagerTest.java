/*
 * Tests the break-in alert manager's photo reports. The first test shows that no report is written
 * until the configured number of failed unlocks is reached. The resulting report records the
 * locked package and a non-empty photo file. The second test saves three photos back to back and
 * expects three distinct file paths in the report table, so saves within the same second must not
 * overwrite each other.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreakInAlertManagerTest {
    /**
     * Clearing both singletons gives each test a fresh manager bound to the current application's
     * database.
     */
    @Before
    public void resetSingletons() {
        BreakInAlertManager.instance = null;
        store.DbConfig.instance = null;
    }

    private static int countReports(BreakInAlertManager manager) {
        try (Cursor cursor = manager.queryReports()) {
            return cursor.getCount();
        }
    }

    @Test
    public void photoIsSavedOnlyAfterTheSetNumberOfFailures() throws Exception {
        BreakInAlertManager manager = BreakInAlertManager.getInstance(RuntimeEnvironment.getApplication());
        // With the threshold at 3, failures one and two must leave the table empty and the third
        // must add one report.
        manager.threshold = new BreakInAlertManager.Threshold(true, 3);
        manager.onFailedAttempt(1, "com.example.locked", "pattern");
        manager.onFailedAttempt(1, "com.example.locked", "pattern");
        // The fixed 300 ms pause gives any wrongly triggered background save time to appear before
        // asserting none did.
        Thread.sleep(300);
        assertEquals(0, countReports(manager));

        manager.onFailedAttempt(1, "com.example.locked", "pattern");
        long deadline = System.currentTimeMillis() + 5000;
        // The third failure saves asynchronously, so the loop polls for up to 5 s.
        while (countReports(manager) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        try (Cursor cursor = manager.queryReports()) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("com.example.locked", cursor.getString(cursor.getColumnIndex("trigger_resource")));
            File photo = new File(cursor.getString(cursor.getColumnIndex("file_path")));
            // A length above zero shows the photo was actually written, not just that a path was
            // recorded.
            assertTrue(photo.length() > 0);
        }
    }

    @Test
    public void photosInOneSecondKeepTheirOwnFiles() {
        BreakInAlertManager manager = BreakInAlertManager.getInstance(RuntimeEnvironment.getApplication());
        // The first save also opens the database; the later ones fall within one second.
        for (int i = 0; i < 3; i++) {
            // Calling run() directly executes each save synchronously on the test thread, so all
            // three finish before the query.
            new SavePhotoThread(manager, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).run();
        }
        Set<String> paths = new HashSet<>();
        try (Cursor cursor = manager.queryReports()) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(cursor.getColumnIndex("file_path")));
            }
        }
        // A set collapses duplicate paths, so a size of 3 means every save got its own file.
        assertEquals(3, paths.size());
    }
}
