package tools;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;

import app.clipboard.ClipboardHistoryLoader;

import dao.DatabaseHolder;

import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import clipboard.ClipboardSource;

import model.ClipboardHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The clipboard manager's history: saved clips plus the live clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardHistoryTest {

    private static void saveClip(Context context, long timestamp, String text) {
        ContentValues values = new ContentValues();
        values.put("timestamp", timestamp);
        values.put("text", text);
        new DatabaseHolder(context).dbHelper.getWritableDatabase().insert("clip_content", null, values);
    }

    @Test
    public void liveClipIsCurrentAndSavedClipsAreListedNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        saveClip(context, 1000L, "first");
        saveClip(context, 2000L, "second");
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "typed just now"));
        ClipboardManagerPresenter presenter = new ClipboardManagerPresenter();
        presenter.clipboardSource = ClipboardSource.getInstance(context);

        ClipboardHistory history = (ClipboardHistory) new ClipboardHistoryLoader(presenter).apply(null);

        assertEquals("typed just now", history.currentText);
        assertEquals(2, history.history.size());
        assertEquals("second", history.history.get(0).text);
        assertEquals("first", history.history.get(1).text);
    }
}
