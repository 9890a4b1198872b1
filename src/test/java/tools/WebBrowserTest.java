/*
 * Drives the browser activity through its views. It opens a url in a first tab and adds and closes
 * a tab with the toolbar buttons. It sends entries through the address screen and checks what the
 * page loads, and toggles desktop mode from the bottom bar's menu across two launches. The helpers
 * chain together. open builds the browser and waits for its first page. enter types into the
 * address screen and hands its result back by hand. entered compares the page's last loaded url
 * before and after an entry. desktopModeItem opens the menu to fetch the desktop-mode item.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import app.browser.DesktopModeManager;
import app.browser.TabManager;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The private browser screen: opens the given url in a tab, adds a tab and closes it again; an entry
 * is searched with the chosen engine unless it is a url; desktop mode set from its menu is
 * remembered for the page's host and gives its pages a desktop user agent.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensTheUrlThenAddsAndClosesATab() throws InterruptedException {
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra(WebBrowserActivity.EXTRA_URL, "https://example.com/");
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        // Waits up to 300 rounds of 10 ms for the first page's WebView to be created.
        runUntil(() -> activity.pages.size() == 1);

        // The singleton was cleared only before the activity was built, so this is the manager the
        // activity already uses.
        TabManager tabManager = TabManager.getInstance(activity);
        assertEquals(1, tabManager.getTabs().size());
        assertEquals("https://example.com/", tabManager.currentTab.url);
        // Pages are keyed by tab id, so the current tab's id finds its WebView.
        WebView page = activity.pages.get(tabManager.currentTab.id);
        // The shadowed WebView records the last url passed to it without loading anything.
        assertEquals("https://example.com/", shadowOf(page).getLastLoadedUrl());
        assertEquals("1", activity.tabCountText.getText().toString());

        activity.findViewById(fancyclean.security.battery.phonemaster.R.id.btn_new_tab).performClick();
        runUntil(() -> activity.pages.size() == 2);
        assertEquals("2", activity.tabCountText.getText().toString());
        // A new tab starts without a url and becomes the shown tab.
        assertEquals(null, activity.shownTab.url);

        activity.findViewById(fancyclean.security.battery.phonemaster.R.id.btn_close_tab).performClick();
        // Closing the shown tab falls back to the first one, so both its page and its url must be
        // back before the checks.
        runUntil(() -> activity.pages.size() == 1 && "https://example.com/".equals(activity.shownTab.url));
        assertEquals(1, tabManager.getTabs().size());
        assertEquals("https://example.com/", activity.shownTab.url);
        assertEquals("1", activity.tabCountText.getText().toString());
    }

    /**
     * Callers clear the singletons first; a null url puts a null extra in the intent, so the
     * browser starts without a url.
     */
    private static WebBrowserActivity open(String url) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra(WebBrowserActivity.EXTRA_URL, url);
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        runUntil(() -> !activity.pages.isEmpty());
        return activity;
    }

    /** Types an entry on the address screen and hands what it gives back to the browser. */
    private static void enter(WebBrowserActivity browser, String entry) {
        browser.urlText.performClick();
        Intent edit = shadowOf(browser).getNextStartedActivityForResult().intent;
        WebBrowserEditUrlActivity editUrl = Robolectric.buildActivity(WebBrowserEditUrlActivity.class, edit).setup().get();
        // Setting the text and firing the Go action is what the keyboard would do.
        editUrl.urlText.setText(entry);
        editUrl.urlText.onEditorAction(EditorInfo.IME_ACTION_GO);
        // A result is handed back only if the screen finished, so an entry that keeps it open
        // never reaches the browser.
        if (editUrl.isFinishing()) {
            // Robolectric does not pass results between separately built activities, so the code
            // and data are delivered to the browser directly.
            shadowOf(browser).receiveResult(edit, shadowOf(editUrl).getResultCode(), shadowOf(editUrl).getResultIntent());
        }
    }

    private static String entered(WebBrowserActivity browser, String entry) throws InterruptedException {
        WebView page = browser.pages.get(browser.shownTab.id);
        // The url loaded before the entry is the baseline, and the wait ends once a different one
        // is loaded.
        String before = shadowOf(page).getLastLoadedUrl();
        enter(browser, entry);
        // If nothing new loads, the loop runs out after 300 rounds and the old url is returned;
        // that is how the blank entry is checked.
        runUntil(() -> !java.util.Objects.equals(before, shadowOf(page).getLastLoadedUrl()));
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void aPhraseIsSearchedWithTheChosenEngineAndAUrlLoadsAsTyped() throws InterruptedException {
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        WebBrowserActivity browser = open(null);
        // With no engine chosen the phrase goes to the default engine, and spaces become plus
        // signs in the query.
        assertEquals("https://www.google.com/search?q=cheap+flights+to+rome", entered(browser, "cheap flights to rome"));
        // apply updates the in-memory preferences at once, so the next search already reads Bing.
        browser.getSharedPreferences("secure_browser", 0).edit().putString("search_engine", "Bing").apply();
        // The ampersand is encoded as %26, so it stays part of the query instead of splitting it.
        assertEquals("https://www.bing.com/search?q=rome+%26+paris", entered(browser, "rome & paris"));
        // An entry that is already a url loads unchanged.
        assertEquals("https://example.com/a?b=1", entered(browser, "https://example.com/a?b=1"));
        // A blank entry loads nothing, so the previous url is still the last one loaded.
        assertEquals("https://example.com/a?b=1", entered(browser, "  "));
    }

    private static MenuItem desktopModeItem(WebBrowserActivity activity) {
        ((BrowserBottomBar) activity.findViewById(fancyclean.security.battery.phonemaster.R.id.bottom_bar)).menuButton.performClick();
        // The latest popup is the one the menu button just opened.
        return ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(WebBrowserActivity.MENU_DESKTOP_MODE);
    }

    @Test
    public void desktopModeFromTheMenuIsRememberedForTheHost() throws InterruptedException {
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        WebBrowserActivity activity = open("https://example.com/news");
        WebView page = activity.pages.get(activity.shownTab.id);
        // The agent before toggling is kept to check that switching desktop mode off restores it.
        String mobileAgent = page.getSettings().getUserAgentString();
        MenuItem item = desktopModeItem(activity);
        assertFalse(item.isChecked());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
        // The agent changes at once on the shown page, while storing the host happens later, so
        // the test then waits for the database.
        assertEquals(WebBrowserActivity.DESKTOP_USER_AGENT, page.getSettings().getUserAgentString());
        runUntil(() -> DesktopModeManager.getInstance().database.queryHosts().contains("example.com"));

        // Both singletons are cleared so the second browser rebuilds its state from storage.
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        WebBrowserActivity again = open("https://example.com/other");
        WebView pageAgain = again.pages.get(again.shownTab.id);
        // Another path on the remembered host opens already in desktop mode, and its menu item
        // must show checked.
        assertEquals(WebBrowserActivity.DESKTOP_USER_AGENT, pageAgain.getSettings().getUserAgentString());
        item = desktopModeItem(again);
        assertTrue(item.isChecked());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
        assertEquals(mobileAgent, pageAgain.getSettings().getUserAgentString());
    }
}
