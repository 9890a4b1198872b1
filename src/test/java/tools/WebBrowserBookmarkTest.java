package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.BrowsingHistoryStore;
import app.browser.TabManager;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bookmarks screen: a bookmark added through its presenter is stored and listed, and a tap on
 * it hands its url back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserBookmarkTest {

    @Test
    public void addedBookmarkIsListedAndOpened() throws InterruptedException {
        BrowsingHistoryStore.instance = null;
        TabManager.instance = null;
        WebBrowserBookmarkActivity activity = Robolectric.buildActivity(WebBrowserBookmarkActivity.class).setup().get();
        WebBrowserBookmarkPresenter presenter = activity.presenterDelegate.getPresenter();
        BookmarkInfo bookmark = new BookmarkInfo();
        bookmark.url = "https://example.com/saved";
        bookmark.title = "Saved page";
        presenter.addBookmark(bookmark);
        for (int i = 0; i < 300 && activity.bookmarks.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, activity.bookmarks.size());
        assertEquals("https://example.com/saved", activity.bookmarks.get(0).url);
        assertEquals("https://example.com/saved", presenter.bookmarkManager.database.findBookmark("https://example.com/saved").url);

        RecyclerView list = activity.findViewById(R.id.rv_bookmarks);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://example.com/saved", shadowOf(activity).getResultIntent().getStringExtra(WebBrowserBookmarkActivity.EXTRA_URL));
    }
}
