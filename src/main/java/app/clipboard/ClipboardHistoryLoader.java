/*
 * Builds a ClipboardHistory from the clip_content table, read newest first and set against the
 * live clipboard text from the presenter's clipboard source. The newest saved row becomes the
 * current entry when its text equals the live text. Otherwise the live text becomes a new current
 * entry and every saved row goes into history. The input passed to apply is not used.
 */
package app.clipboard;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import fancy.lib.clipboardmanager.model.ClipContent;
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import app.database.ClipboardDbHelper;

import clipboard.ClipboardSource;

import dao.DatabaseHolder;

import model.ClipboardHistory;

import app.core2.ItemMapper;

public final class ClipboardHistoryLoader implements ItemMapper {
    public final ClipboardManagerPresenter presenter;

    public ClipboardHistoryLoader(ClipboardManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        ClipboardSource model = presenter.clipboardSource;

        ClipboardHistory clipboardHistory = new ClipboardHistory();
        final Context context = model.context;
        // A readable database is opened through the helper on each call, and rows come back newest
        // first, which fixes the order of the history list.
        SQLiteDatabase db = ((ClipboardDbHelper) new DatabaseHolder(context).dbHelper).getReadableDatabase();
        Cursor cursor = db.query("clip_content", null, null, null, null, null, "timestamp DESC");
        int timestampIdx = cursor.getColumnIndex("timestamp");
        int textIdx = cursor.getColumnIndex("text");
        try {
            // With an empty table the live text is current, and there is no history.
            if (cursor != null && cursor.moveToFirst()) {
                // Id column Must Exist
                int idxIdCol = cursor.getColumnIndex("_id");
                if (idxIdCol < 0) {
                    throw new IllegalArgumentException("No Column:_id");
                }

                long clipContentId = cursor.getLong(idxIdCol);
                long clipContentTimestamp = cursor.getLong(timestampIdx);
                String clipContentText = cursor.getString(textIdx);
                ClipContent lastDbContent = new ClipContent(clipContentId, clipContentTimestamp, clipContentText);

                // Stays false when either text is empty, so an empty live clipboard never matches
                // a saved row.
                boolean fullySame = false;
                if (!TextUtils.isEmpty(clipContentText)) {
                    String clipboardText = model.getClipboardText();
                    if (!TextUtils.isEmpty(clipboardText)) {
                        fullySame = clipboardText.equals(clipContentText);
                    }
                }

                // Example: a newest row "abc" with live text "abc" makes that stored row, with its
                // id, the current entry, and history starts at the second row. Live text "xyz"
                // instead gives a new entry stamped now with no id, and "abc" becomes the first
                // history entry.
                if (fullySame) {
                    clipboardHistory.currentText = clipContentText;
                    clipboardHistory.currentContent = lastDbContent;
                } else {
                    String text = model.getClipboardText();
                    clipboardHistory.currentText = text;
                    long timeStamp = System.currentTimeMillis();
                    clipboardHistory.currentContent = new ClipContent(timeStamp, text);

                    clipboardHistory.history.add(lastDbContent);
                }

                // The remaining rows are appended in descending timestamp order after any row
                // added above.
                while (cursor != null && cursor.moveToNext()) {
                    // Id column Must Exist
                    idxIdCol = cursor.getColumnIndex("_id");
                    if (idxIdCol < 0) {
                        throw new IllegalArgumentException("No Column:_id");
                    }

                    clipContentId = cursor.getLong(idxIdCol);
                    clipContentTimestamp = cursor.getLong(timestampIdx);
                    clipContentText = cursor.getString(textIdx);

                    ClipContent clipContent = new ClipContent(clipContentId, clipContentTimestamp, clipContentText);
                    clipboardHistory.history.add(clipContent);
                }
            } else {
                clipboardHistory.currentText = model.getClipboardText();
                clipboardHistory.currentContent = new ClipContent(System.currentTimeMillis(), clipboardHistory.currentText);
            }
        } catch (Throwable e) {
            // On failure the cursor is closed here and any close error is attached as suppressed,
            // so the original error is the one that propagates.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }

        // The success path closes the cursor only after all rows have been read.
        if (cursor != null) {
            cursor.close();
        }

        return clipboardHistory;
    }
}
