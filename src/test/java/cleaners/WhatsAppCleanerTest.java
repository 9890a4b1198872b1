/*
 * Exercises the messaging-app cleaner on voice-note files written under its media folder. The main
 * screen counts each media category in the background, and opening the voice-note row passes media
 * type 3 to the file screen. That screen's QuadeTraAdapter groups files under collapsible headers.
 * Cleaning the checked files, after a confirmation dialog, moves them into the app's
 * file_recycle_bin folder, which the recycle bin screen lists and empties.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;
import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quadetra.ui.QuadeTraAdapter;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppCleanerTest {
    /**
     * Writes a zero-filled file of the given size into one voice-note subfolder and sets its
     * modification time, which the file list orders newest first.
     */
    private static File voiceNote(String name, int bytes, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/202350");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void checkedVoiceNoteIsCleaned() throws Exception {
        long now = System.currentTimeMillis();
        // 2048 + 1024 = 3072 bytes, shown as "3.0 KB" in the category row. older is one minute
        // behind newer.
        File older = voiceNote("PTT-1.opus", 2048, now - 60_000);
        File newer = voiceNote("PTT-2.opus", 1024, now);

        WhatsAppCleanerMainActivity main = Robolectric.buildActivity(WhatsAppCleanerMainActivity.class).setup().get();
        // The folders are read in the background; the counts come back to the main thread.
        for (int i = 0; i < 300 && main.categoryAdapter.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop above gives up after 300 rounds of 10 ms, about three seconds, and leaves a
        // timeout for this assertion to report. Index 2 is the voice-note row.
        assertEquals("Voice notes: 2 files, 3.0 KB", main.categoryAdapter.getItem(2));
        // performItemClick takes the view, position and id; a null view is enough for the listener
        // to start the file screen.
        main.categoryList.performItemClick(null, 2, 2);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(3, opened.getIntExtra(WhatsAppCleanerJunkMessageActivity.EXTRA_MEDIA_TYPE, 0));

        WhatsAppCleanerJunkMessageActivity activity =
                Robolectric.buildActivity(WhatsAppCleanerJunkMessageActivity.class, opened).setup().visible().get();
        QuadeTraAdapter adapter = activity.fileAdapter;
        // While collapsed, the adapter shows one group row, and clean stays disabled until
        // something is checked.
        assertEquals(1, adapter.getItemCount());
        assertFalse(activity.cleanButton.isEnabled());
        // Opening the month's group shows its two files, newest first; checking the first one enables cleaning.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once expanded, it holds three rows: the group at 0 and its files below, newest first, so
        // position 1 is PTT-2.opus.
        assertEquals(3, adapter.getItemCount());
        QuadeTraAdapter.ChildViewHolder row = (QuadeTraAdapter.ChildViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        row.checkBox.performClick();
        assertEquals("PTT-2.opus", row.title.getText().toString());
        // totalSize sums only the checked files, here the 1024-byte newer note.
        assertEquals(1024, adapter.totalSize);
        assertTrue(activity.cleanButton.isEnabled());
        activity.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling after the click adds the confirm dialog fragment. Its positive button runs the
        // clean, and the next idle lets it finish.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmCleanFilesDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newer.exists());
        // The bin copy keeps the original name after a prefix and an underscore. The older note
        // stays, and clean is disabled again because nothing is checked.
        assertTrue(new File(activity.getFilesDir(), "file_recycle_bin").list()[0].endsWith("_PTT-2.opus"));
        assertTrue(older.exists());
        assertFalse(activity.cleanButton.isEnabled());

        // The main screen's title bar opens the recycle bin, which lists the file and deletes it for good.
        ((TitleBar) main.findViewById(R.id.title_bar)).getButtonItems().get(0).getListener().onButtonClick(null);
        Intent bin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The bin is opened from the main screen, which is still alive, and reads the same
        // files-dir folder that the file screen wrote.
        FileRecycleBinActivity recycleBin = Robolectric.buildActivity(FileRecycleBinActivity.class, bin).setup().get();
        assertEquals("PTT-2.opus · 1.0 KB", recycleBin.fileAdapter.getItem(0));
        recycleBin.fileList.setItemChecked(0, true);
        recycleBin.deleteButton.performClick();
        assertEquals(0, new File(activity.getFilesDir(), "file_recycle_bin").list().length);
    }

    @Test
    public void sameNamedVoiceNotesAllReachTheRecycleBin() throws Exception {
        // Each week's folder numbers its voice notes from 1 again, so one name stands in several folders.
        File notes = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes");
        // Each of the four folders gets a 1 KB PTT-1.opus, and checking the single group box below
        // selects them all.
        String[] weeks = {"202350", "202351", "202352", "202401"};
        for (String week : weeks) {
            new File(notes, week).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(notes, week + "/PTT-1.opus"))) {
                out.write(new byte[1024]);
            }
        }
        // Media type 3 is passed directly, as the category click does in the first test, so the
        // main screen is skipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsAppCleanerJunkMessageActivity.class)
                .putExtra(WhatsAppCleanerJunkMessageActivity.EXTRA_MEDIA_TYPE, 3);
        WhatsAppCleanerJunkMessageActivity activity =
                Robolectric.buildActivity(WhatsAppCleanerJunkMessageActivity.class, intent).setup().visible().get();
        ((QuadeTraAdapter.GroupViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        activity.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmCleanFilesDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One bin entry per folder shows that the prefix keeps same-named files apart; fewer than
        // four entries would fail here.
        assertEquals(weeks.length, new File(activity.getFilesDir(), "file_recycle_bin").list().length);
    }
}
