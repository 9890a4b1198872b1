/*
 * Runs the duplicate-file scan on a small set of planted files. The test waits for the scan to
 * finish and checks the list rows and which rows start checked. It then deletes through the
 * confirm dialog and checks which files are left. Two files share a size but differ in content, so
 * only byte-identical files must form a group. After deleting, a follow-up scan is expected to
 * empty the list.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Files with the same contents are one group, the copies after the first are checked, and Delete keeps one of each. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest {
    @Test
    public void copiesAfterTheFirstAreCheckedAndDeleted() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File original = write(new File(storage, "DCIM/a.jpg"), "same photo");
        File copy = write(new File(storage, "Download/a (1).jpg"), "same photo");
        // "other ph.." is 10 bytes like "same photo" but differs in content, so it must not join
        // the a.jpg group.
        File sameSizeOther = write(new File(storage, "Download/b.jpg"), "other ph..");
        File note = write(new File(storage, "Documents/note.txt"), "note");
        File noteCopy = write(new File(storage, "Documents/old/note.txt"), "note");

        DuplicateFilesMainActivity activity = Robolectric.buildActivity(DuplicateFilesMainActivity.class).setup().get();
        // The delete button is enabled only once the scan has produced results, so it marks the
        // scan's end.
        waitUntil(() -> activity.deleteButton.isEnabled());
        // Two groups of two files give 4 rows; b.jpg is absent because no file matches it.
        assertEquals(4, activity.fileAdapter.getCount());
        assertEquals("1. DCIM/a.jpg · 10 B", activity.fileAdapter.getItem(0));
        // Row index 2 is labelled "2.", so the number counts groups and the path is shown relative
        // to external storage.
        assertEquals("2. Documents/note.txt · 4 B", activity.fileAdapter.getItem(2));
        boolean[] checked = new boolean[4];
        for (int i = 0; i < 4; i++) {
            checked[i] = activity.fileList.isItemChecked(i);
        }
        // Within each group the first file is unchecked and later copies are checked, so Delete
        // keeps exactly one of each.
        assertEquals("[false, true, false, true]", Arrays.toString(checked));

        activity.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Delete only opens a confirm dialog; the files are removed when its positive button is
        // pressed.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first file of each group and the unmatched file must remain.
        assertTrue(original.exists() && sameSizeOther.exists() && note.exists());
        assertFalse(copy.exists() || noteCopy.exists());
        // The scan that follows finds no duplicates left.
        waitUntil(() -> activity.fileAdapter.getCount() == 0 && !activity.deleteButton.isEnabled());
        assertEquals(0, activity.fileAdapter.getCount());
    }

    /**
     * Polls every 20 ms for up to 5 s, idling the main looper between checks; a timeout is left
     * for the following assertion to report.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static File write(File file, String text) throws Exception {
        // Parent folders are created first because the planted paths include folders that do not
        // exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }
}
