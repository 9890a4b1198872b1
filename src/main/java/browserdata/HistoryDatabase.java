package browserdata;

import android.content.Context;

import app.dao.DatabaseWrapper;

/**
 * The visited pages (browser_history table), one row per url.
 */
public final class HistoryDatabase extends DatabaseWrapper {

    public HistoryDatabase(Context context) {
        super(context, DatabaseFactory.getHelper(context));
    }
}
