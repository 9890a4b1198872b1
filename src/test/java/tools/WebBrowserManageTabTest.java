/*
 * Drives the tab manager screen opened from the browser's tabs button. One test sets a page title
 * through the WebView callbacks and checks that the tab row and the stored tab both carry it. The
 * other opens a tab from the title bar's new-tab button and hands the result back so the browser
 * shows it. It then closes that tab, undoes the close, closes it again, and cancels back to the
 * browser with one tab left. Results are passed between the separately built activities by hand.
 * runUntil polls each asynchronous step for up to 300 rounds of 10 ms.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.browser.DesktopModeManager;
import app.browser.TabManager;
import app.browser.tabs.BrowserTabsAdapter;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The browser's tab manager, opened from the browser's tabs button: a tab opened there (its title
 * bar's new-tab button) becomes the browser's shown tab, a tab closed there is gone from the
 * browser unless its undo bar is tapped; each tab shows its page's title.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserManageTabTest {

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps the bottom bar's tabs button, asserts the browser started the tab manager for a result,
     * and builds that screen from the recorded intent so the test can drive it.
     */
    private static WebBrowserManageTabActivity openTabs(WebBrowserActivity browser) {
        ((BrowserBottomBar) browser.findViewById(R.id.bottom_bar)).tabsButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(WebBrowserManageTabActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebBrowserManageTabActivity.class, started.intent).setup().get();
    }

    @Test
    public void eachTabShowsItsPageTitle() throws InterruptedException {
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra(WebBrowserActivity.EXTRA_URL, "example.com");
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        runUntil(() -> browser.pages.size() == 1);
        // The shown tab's id keys the browser's map of pages, giving the first tab's WebView.
        long tabId = browser.shownTab.id;
        WebView page = browser.pages.get(tabId);
        // Both callbacks are invoked by hand because the shadowed WebView loads nothing. The
        // finished url differs from the one passed in the intent, so the tab must take the url the
        // page reports.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Example Domain");
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://example.com/");
        // Waits until both the url and the title have reached the shown tab.
        runUntil(() -> "https://example.com/".equals(browser.shownTab.url) && "Example Domain".equals(browser.shownTab.title));

        WebBrowserManageTabActivity tabs = openTabs(browser);
        runUntil(() -> tabs.adapter.getItemCount() == 1);
        // Position 0 is the only tab, bound during setup.
        BrowserTabsAdapter.TabViewHolder holder = (BrowserTabsAdapter.TabViewHolder) tabs.tabsView.findViewHolderForAdapterPosition(0);
        assertEquals("Example Domain", holder.titleView.getText().toString());
        // Clearing the singleton makes getInstance build a new manager, so the title read next
        // comes from storage and not from memory.
        TabManager.instance = null;
        assertEquals("Example Domain", TabManager.getInstance(browser).database.queryTabs().get(0).title);
    }

    @Test
    public void opensAndClosesATabFromTheTabManager() throws InterruptedException {
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra(WebBrowserActivity.EXTRA_URL, "https://example.com/");
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        runUntil(() -> browser.pages.size() == 1);
        // Kept for the whole test, so the tab counts read later through it show what the tab
        // manager screen changed.
        TabManager tabManager = TabManager.getInstance(browser);

        WebBrowserManageTabActivity tabs = openTabs(browser);
        runUntil(() -> tabs.adapter.getItemCount() == 1);
        ArrayList<View> newTabButtons = new ArrayList<>();
        // The new-tab button is found by its content description matching the new-tab title
        // string.
        tabs.findViewById(R.id.title_bar).findViewsWithText(newTabButtons, tabs.getString(R.string.title_new_tab), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        newTabButtons.get(0).performClick();
        // Opening a tab finishes the screen, and the wait ends once it is finishing.
        runUntil(tabs::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
        // Robolectric does not route results between separately built activities, so RESULT_OK is
        // delivered to the browser by hand.
        shadowOf(browser).receiveResult(new Intent(browser, WebBrowserManageTabActivity.class), Activity.RESULT_OK, null);
        runUntil(() -> browser.pages.size() == 2);
        // The new tab has no url yet and is now the shown tab, so the count label reads 2.
        assertEquals(null, browser.shownTab.url);
        assertEquals("2", browser.tabCountText.getText().toString());

        WebBrowserManageTabActivity tabs2 = openTabs(browser);
        runUntil(() -> tabs2.adapter.getItemCount() == 2);
        // Position 1 is the tab just added.
        BrowserTabsAdapter.TabViewHolder holder = (BrowserTabsAdapter.TabViewHolder) tabs2.tabsView.findViewHolderForAdapterPosition(1);
        // Closing removes the row at once and shows the undo bar, with the tab manager already
        // down to one tab.
        holder.closeButton.performClick();
        runUntil(() -> tabs2.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, tabs2.undoView.getVisibility());
        assertEquals(1, tabManager.getTabs().size());
        // Undo puts the tab back in the manager and hides the bar.
        tabs2.undoView.performClick();
        runUntil(() -> tabManager.getTabs().size() == 2);
        assertEquals(View.GONE, tabs2.undoView.getVisibility());
        assertEquals(2, tabManager.getTabs().size());
        // The same holder is used for the second close; the wait then needs both the list and the
        // manager at one tab.
        holder.closeButton.performClick();
        runUntil(() -> tabs2.adapter.getItemCount() == 1 && tabManager.getTabs().size() == 1);

        tabs2.finish();
        // finish() with no result set ends with RESULT_CANCELED. That code is handed back so the
        // browser shows the remaining first tab, its url and a count of 1.
        shadowOf(browser).receiveResult(new Intent(browser, WebBrowserManageTabActivity.class), Activity.RESULT_CANCELED, null);
        runUntil(() -> "https://example.com/".equals(browser.shownTab.url));
        assertEquals("https://example.com/", browser.shownTab.url);
        assertEquals("1", browser.tabCountText.getText().toString());
    }
}
