/*
 * Exercises the tab presenter against its real stores, using a recording view that turns each
 * callback into a string event the tests look for. loadDesktopMode rebuilds the desktop-mode
 * manager's host lists from storage, so each reload shows only what was persisted. One test
 * toggles desktop mode for a host, reloads and checks the host is remembered. It then toggles
 * again and checks the host is forgotten. The other test opens a url and checks the view events
 * and the stored tab.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.browser.DesktopModeManager;
import app.browser.TabManager;
import app.browser.tabs.BrowserTabItem;

import browserdata.DatabaseFactory;
import browserdata.DesktopModeDatabase;
import browserdata.SettingsStore;

import contract.TabView;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A browser tab's presenter with the real tab, history and desktop-mode stores.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTabTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingView view = new RecordingView();
    private WebBrowserTabPresenter presenter;

    /**
     * Each view method appends one string to events, which the tests search with contains.
     */
    final class RecordingView implements TabView {
        final List<String> events = new ArrayList<>();

        @Override public Context getContext() { return context; }
        /**
         * Records the boolean as a bookmarked event, which the open-tab test expects to be false.
         */
        @Override public void setFlag(boolean bookmarked) { events.add("bookmarked " + bookmarked); }
        @Override public void setZoom(int tabCount) { events.add("tabs " + tabCount); }
        @Override public void setTextZoom(int textZoom) { events.add("textZoom " + textZoom); }
        @Override public void onTabClosed() { events.add("closed"); }
    }

    @Before
    public void setUp() {
        // Singletons are cleared so every test's presenter works on new managers.
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        presenter = new WebBrowserTabPresenter();
        // Attached before the tests call the presenter, which reports to this view.
        presenter.attachView(view);
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 10 ms, about two seconds, before giving up and leaving the failure to the
        // assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the browser screen's start-up load does for desktop mode, from the stored hosts. */
    private DesktopModeManager loadDesktopMode() {
        DesktopModeManager manager = DesktopModeManager.getInstance();
        // The context and both stores are set directly, each store built over the helper
        // DatabaseFactory gives for the context.
        manager.context = context;
        manager.database = new DesktopModeDatabase(context, DatabaseFactory.getHelper(context));
        manager.settings = new SettingsStore(context, DatabaseFactory.getHelper(context));
        // Cleared before refilling, so hosts from an earlier load don't remain and the lists
        // reflect only storage.
        manager.enabledHosts.clear();
        manager.enabledHosts.addAll(manager.database.queryHosts());
        manager.disabledHosts.clear();
        // Hosts from the settings store fill the disabled list, kept apart from the enabled hosts
        // read from the desktop-mode table.
        manager.disabledHosts.addAll(manager.settings.queryHosts());
        return manager;
    }

    @Test
    public void desktopModeIsRememberedPerHost() throws Exception {
        presenter.downloadTracker = loadDesktopMode();
        // The host is given in mixed case here; the later lower-case check passing shows the host
        // is matched regardless of case.
        presenter.toggleDesktopMode("https://Example.com/news");
        // The toggle is persisted in the background, and a fixed 300 ms pause gives it time before
        // the manager is rebuilt.
        Thread.sleep(300);

        // Dropping the singleton and reloading means the next checks see only what reached
        // storage.
        DesktopModeManager.instance = null;
        presenter.downloadTracker = loadDesktopMode();
        // Another path on the same host is in desktop mode and a different host is not, so the
        // setting is kept per host.
        assertTrue(presenter.isDesktopMode("https://example.com/other"));
        assertFalse(presenter.isDesktopMode("https://example.org/"));

        // A second toggle on the same host switches it back off, and that too must survive a
        // reload.
        presenter.toggleDesktopMode("https://example.com/");
        Thread.sleep(300);
        DesktopModeManager.instance = null;
        presenter.downloadTracker = loadDesktopMode();
        assertFalse(presenter.isDesktopMode("https://example.com/"));
    }

    @Test
    public void openedUrlGetsATabThatIsStored() throws Exception {
        presenter.openTab("https://example.com/");
        // The test waits for the textZoom event as the sign that the view has been updated. It
        // then checks the other events together, with the event list as the failure message.
        runUntil(() -> view.events.contains("textZoom 100"));
        assertTrue(view.events.toString(), view.events.contains("bookmarked false") && view.events.contains("tabs 1"));
        // A fresh manager reads the tab table, so the stored count and url come from the database.
        TabManager.instance = null;
        List<BrowserTabItem> stored = TabManager.getInstance(context).database.queryTabs();
        assertEquals(1, stored.size());
        assertEquals("https://example.com/", stored.get(0).url);
    }
}
