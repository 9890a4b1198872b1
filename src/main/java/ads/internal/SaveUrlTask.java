package ads.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.ClipboardDbHelper;

import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

/**
 * The app's merged task. Kind 2: a url opened from the browser's url editor is stored (or its
 * visit time renewed) in browser_history.
 */
public final class SaveUrlTask implements Runnable {
    public final Object target;
    public final String url;
    public final int kind;

    public SaveUrlTask(Object target, String url, int kind) {
        this.target = target;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("SaveUrlTask kind " + kind);
        }
        WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) target;
        ContentValues values = new ContentValues();
        values.put("last_visit_time_utc", System.currentTimeMillis());
        SQLiteDatabase db = ((ClipboardDbHelper) presenter.urlHistory.store.dbHelper).getWritableDatabase();
        // A known url keeps its row (and title); only its visit time is renewed.
        if (db.update("browser_history", values, "url=?", new String[]{url}) > 0) {
            return;
        }
        values.put("url", url);
        if (db.insert("browser_history", null, values) <= 0L) {
            WebBrowserEditUrlPresenter.LOG.error("Fail to save url, url: " + url, null);
        }
    }
}
