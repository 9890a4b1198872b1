/*
 * Runs the empty-folder and big-file screens end to end on real files in the emulated external
 * storage. Each test lays out folders or sized files, starts a scan activity, waits for its
 * background results to reach the main thread, then presses the UI and checks what is left on
 * disk.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyFolderAndBigFilesTest {
    /**
     * Polls until the condition holds or five seconds pass, and on timeout returns without
     * failing, so the caller's next assertion reports it. Each 20 ms round idles the main looper
     * to run whatever the background work posted there.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void emptyFolderIsFoundAndRemoved() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File empty = new File(storage, "Download/old/empty");
        empty.mkdirs();
        // The test expects this folder under Android/data to be neither listed nor removed, which
        // is why the count below is one.
        File kept = new File(storage, "Android/data/com.example/empty");
        kept.mkdirs();

        EmptyFolderMainActivity activity = Robolectric.buildActivity(EmptyFolderMainActivity.class).setup().get();
        waitUntil(() -> activity.cleanButton.isEnabled());
        assertEquals(1, activity.folderAdapter.getCount());
        assertEquals(empty.getAbsolutePath(), activity.folderAdapter.folders.get(0).path);
        activity.cleanButton.performClick();
        // Clean only starts the next screen; its Intent is captured here and used to build that
        // activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanEmptyFolderActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(CleanEmptyFolderActivity.class, next).setup();
        // The cleaning screen removes the folder in the background, so the removal is awaited.
        waitUntil(() -> !empty.exists());
        assertFalse(empty.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void settingsOpenFromTheTitleBar() {
        // The first title-bar button's listener is called directly with a null view.
        EmptyFolderMainActivity activity = Robolectric.buildActivity(EmptyFolderMainActivity.class).setup().get();
        ((TitleBar) activity.findViewById(R.id.title_bar)).getButtonItems().get(0).getListener().onButtonClick(null);
        assertEquals(EmptyFolderSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkedBigFileIsDeletedAfterConfirm() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        File big = new File(dir, "big.mp4");
        // big is exactly MIN_SIZE bytes and small is one byte less; a single listed file means the
        // size limit is inclusive.
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(ScanBigFilesActivity.MIN_SIZE);
        }
        File small = new File(dir, "small.mp4");
        try (RandomAccessFile file = new RandomAccessFile(small, "rw")) {
            file.setLength(ScanBigFilesActivity.MIN_SIZE - 1);
        }

        ScanBigFilesActivity activity = Robolectric.buildActivity(ScanBigFilesActivity.class).setup().get();
        waitUntil(() -> activity.deleteButton.isEnabled());
        assertEquals(1, activity.fileAdapter.getCount());
        activity.fileList.setItemChecked(0, true);
        activity.deleteButton.performClick();
        // Idling runs the transaction that adds the confirmation dialog fragment, so it can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDialogFragment");
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the file to leave the disk and the adapter to drop to zero rows.
        waitUntil(() -> !big.exists() && activity.fileAdapter.getCount() == 0);
        assertFalse(big.exists());
        assertTrue(small.exists());
    }
}
