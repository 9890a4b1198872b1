/*
 * Opens the browser on one url and waits until that visit appears in the browser_history table. It
 * then opens the address screen from the url bar and checks that its history list shows the visit
 * and that a long press removes it. runUntil polls a condition for up to 300 rounds of 10 ms. Each
 * round sleeps so background threads progress, then idles the main looper so their posted results
 * land. Four singletons are cleared first so no tabs or history from other tests leak in.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.ListView;

import app.browser.BrowsingHistoryController;
import app.browser.BrowsingHistoryStore;
import app.browser.DesktopModeManager;
import app.browser.TabManager;

import browserdata.HistoryDatabase;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first page the browser opens is recorded in the history; the address screen lists it, and a
 * long press there deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserHistoryTest {

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void visitIsRecordedListedAndDeleted() throws InterruptedException {
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        BrowsingHistoryStore.instance = null;
        BrowsingHistoryController.instance = null;
        String url = "https://example.com/visited";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra(WebBrowserActivity.EXTRA_URL, url);
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        runUntil(() -> browser.pages.size() == 1);
        // A separate HistoryDatabase lets the test count rows in the table the visit is written
        // to.
        HistoryDatabase history = new HistoryDatabase(browser);
        // Recording the visit is asynchronous; counting exactly one row also shows the first page
        // is stored once.
        runUntil(() -> DatabaseUtils.queryNumEntries(history.dbHelper.getReadableDatabase(), "browser_history") == 1);

        browser.urlText.performClick();
        // The url bar starts the address screen for a result, so the intent is taken from the
        // for-result record.
        Intent edit = shadowOf(browser).getNextStartedActivityForResult().intent;
        WebBrowserEditUrlActivity editUrl = Robolectric.buildActivity(WebBrowserEditUrlActivity.class, edit).setup().get();
        runUntil(() -> editUrl.history.size() == 1);
        assertEquals(url, editUrl.history.get(0).url);

        ListView list = editUrl.findViewById(R.id.lv_history);
        // The listener is called directly with a null view; only position 0, the single entry,
        // matters.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Deletion runs asynchronously, so the wait lasts until the list is empty before the final
        // assertion.
        runUntil(editUrl.history::isEmpty);
        assertTrue(editUrl.history.isEmpty());
    }
}
