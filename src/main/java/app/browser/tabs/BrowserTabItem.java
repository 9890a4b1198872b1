package app.browser.tabs;

import android.content.Context;
import android.text.TextUtils;

import fancyclean.security.battery.phonemaster.R;

/**
 * One browser tab: a row of the tab table.
 */
public class BrowserTabItem {
    public long id;
    public String url;
    public String title;
    /**
     * When the tab was opened (ms since the epoch); 0 for a tab that was never stored.
     */
    public long timestamp;

    /**
     * The page title, else the url, else the "new tab" label.
     */
    public String getDisplayTitle(Context context) {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return context.getString(R.string.title_new_tab);
    }
}
