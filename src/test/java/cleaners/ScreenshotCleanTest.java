/*
 * Walks screenshots from the day-grouped list into the recycle bin and back. Two files of 100 and
 * 200 bytes are written, and the main screen is expected to show them under one day row. Selection
 * is driven through the day checkbox and the select-all toggle, and delete empties both the list
 * and the files. A separately built bin activity then restores one of them.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import adapter.RecycleBinAdapter;
import adapter.ScreenshotGroupAdapter;

import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.SizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotCleanTest {
    /**
     * Makes the Pictures/Screenshots folder if needed, writes a zero-filled file of the given size
     * into it, and returns the file.
     */
    private static File screenshot(String name, int bytes) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void dayOfScreenshotsGoesToBinAndOneComesBack() throws Exception {
        File first = screenshot("Screenshot_1.png", 100);
        File second = screenshot("Screenshot_2.png", 200);
        ScreenshotMainActivity activity = Robolectric.buildActivity(ScreenshotMainActivity.class).setup().visible().get();
        // There are three rows: the day header at position 0, whose holder is cast below, and the
        // two screenshots.
        assertEquals(3, activity.adapter.getItemCount());
        assertFalse(activity.deleteButton.isEnabled());

        // The day's box selects both.
        RecyclerView list = activity.findViewById(R.id.rv_screenshots);
        ScreenshotGroupAdapter.GroupViewHolder day = (ScreenshotGroupAdapter.GroupViewHolder) list.findViewHolderForAdapterPosition(0);
        // The day's size is the sum, 100 + 200 = 300 bytes, compared against SizeFormatter's
        // output for that total.
        assertEquals(SizeFormatter.formatSize(1, 300), day.size.getText().toString());
        day.checkBox.performClick();
        assertEquals(2, activity.adapter.getSelectedScreenshots().size());
        assertTrue(activity.selectAllCheckBox.isChecked());
        // Select all, when all are selected, clears them; again, selects them all.
        activity.findViewById(R.id.v_select_all).performClick();
        assertEquals(0, activity.adapter.getSelectedScreenshots().size());
        activity.findViewById(R.id.v_select_all).performClick();
        assertEquals(2, activity.adapter.getSelectedScreenshots().size());
        activity.deleteButton.performClick();
        assertFalse(first.exists() || second.exists());
        assertEquals(0, activity.adapter.getItemCount());

        // The bin activity reads what the delete left behind. It too has three rows, and the
        // single selection below shows that position 1 is an item, not a header.
        ScreenshotRecycleBinActivity bin = Robolectric.buildActivity(ScreenshotRecycleBinActivity.class).setup().visible().get();
        RecycleBinAdapter adapter = bin.adapter;
        assertEquals(3, adapter.getItemCount());
        RecyclerView binList = bin.findViewById(R.id.rv_photos);
        binList.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getSelectedItems().size());
        // The path is read before restore, while the entry is still in the adapter; after restore
        // the adapter holds two rows.
        String restored = adapter.getSelectedItems().get(0).photo.sourcePath;
        bin.findViewById(R.id.btn_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(restored).exists());
        assertEquals(2, adapter.getItemCount());
    }
}
