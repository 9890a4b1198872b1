/*
 * Opens the browser on a page and adds that page as a bookmark from the bottom bar's popup menu.
 * It then builds the bookmarks screen from the intent the browser started. The test checks that
 * the list shows one entry with that url and that the presenter's database stores it. It also
 * checks that tapping the row sets RESULT_OK with the url as an extra. The history, tab and
 * desktop-mode singletons are reset first, so state from earlier tests in the same run does not
 * leak in.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.BrowsingHistoryStore;
import app.browser.DesktopModeManager;
import app.browser.TabManager;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The bookmarks: the browser's menu adds the shown page, the bookmarks screen lists it, and a tap
 * on it hands its url back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserBookmarkTest {

    @Test
    public void bookmarkAddedFromTheMenuIsListedAndOpened() throws InterruptedException {
        // Reset so each manager is created afresh for this test's application instead of keeping
        // one from an earlier test.
        BrowsingHistoryStore.instance = null;
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra(WebBrowserActivity.EXTRA_URL, "https://example.com/saved");
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        // Pages appear after background work: sleeping gives that work time, and idling runs what
        // it posted to the main looper, for at most 300 rounds of 10 ms.
        for (int i = 0; i < 300 && browser.pages.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((BrowserBottomBar) browser.findViewById(R.id.bottom_bar)).menuButton.performClick();
        // Robolectric keeps the most recently shown popup, which is the bottom bar's menu just
        // opened.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The add-bookmark item is fired through the menu's click listener, since the shadowed
        // popup has no real item view to tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(WebBrowserActivity.MENU_ADD_BOOKMARK));
        // Adding the bookmark starts the bookmarks screen, and its recorded intent is used to
        // build that screen.
        Intent bookmarkIntent = shadowOf(browser).getNextStartedActivity();

        WebBrowserBookmarkActivity activity = Robolectric.buildActivity(WebBrowserBookmarkActivity.class, bookmarkIntent).setup().get();
        WebBrowserBookmarkPresenter presenter = activity.presenterDelegate.getPresenter();
        // The list loads asynchronously, so the same wait runs until a bookmark arrives.
        for (int i = 0; i < 300 && activity.bookmarks.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, activity.bookmarks.size());
        assertEquals("https://example.com/saved", activity.bookmarks.get(0).url);
        // Reading storage directly shows the entry is persisted and not only held in the list.
        assertEquals("https://example.com/saved", presenter.bookmarkManager.database.findBookmark("https://example.com/saved").url);

        RecyclerView list = activity.findViewById(R.id.rv_bookmarks);
        // Position 0 is the only row, laid out during setup so its view holder exists.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row tap reports back through the activity result rather than opening the page
        // itself.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://example.com/saved", shadowOf(activity).getResultIntent().getStringExtra(WebBrowserBookmarkActivity.EXTRA_URL));
    }
}
