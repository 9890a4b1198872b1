package app.browser;

import android.content.Context;

/**
 * The id of the tab the browser shows, kept in the "secure_browser" preferences.
 */
public final class SessionStore {
    private static final String KEY_CURRENT_TAB_ID = "current_tab_id";

    private SessionStore() {
    }

    public static long getActiveTabId(Context context) {
        return context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).getLong(KEY_CURRENT_TAB_ID, 0L);
    }

    public static void setActiveTabId(Context context, long tabId) {
        context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).edit().putLong(KEY_CURRENT_TAB_ID, tabId).apply();
    }
}
