/*
 * Keeps one WebView per tab id in the pages map, all inside pageContainer, and makes only the page
 * of shownTab visible. The presenter owns the tab list: onTabsLoaded asks it to load tabs with the
 * intent's entry, and it answers through showTabs, which destroys pages of tabs no longer loaded
 * and shows the open or current tab. showNewTab does the same for a window a page asked to open.
 * Each page's clients report starts, loads, titles, icons, new windows and downloads to the tab
 * presenter or the presenter, keyed by the tab captured when the page was made. The address,
 * bookmark and tab screens return through onActivityResult, which has the presenter load the tabs
 * again.
 */
package fancy.lib.securebrowser.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.browser.tabs.BrowserTabItem;
import app.core.DelayedRunnable;

import browser.BrowserPresenter$BottomBarCallback;

import contract.BrowserView;
import contract.TabView;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;
import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;

import fancyclean.security.battery.phonemaster.R;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mvp.BindPresenter;

import urls.DownloadUtils;

/**
 * The private browser: one page per open tab, the address of the shown tab, a new-tab and a
 * close-tab button and the tab count. The intent's "url" extra is opened in the current tab; an
 * entry that is no url is searched with the search engine chosen in the settings. Each page opened
 * and each page that finishes loading goes to the history, and a loaded page gives its tab its url,
 * title, thumbnail and fav icon, through the tab presenter. A host in desktop mode gets a desktop user agent. The bottom bar's menu
 * adds a bookmark, opens the bookmarks and the downloads, toggles desktop mode for the page's host,
 * sets the text zoom and opens the settings.
 */
@BindPresenter(WebBrowserPresenter.class)
public class WebBrowserActivity extends AppBaseActivity<WebBrowserPresenter> implements BrowserView, TabView {
    /**
     * Key of the intent extra passed to the presenter once tabs are loaded; it may hold a url or
     * any text to search.
     */
    public static final String EXTRA_URL = "url";
    /**
     * Request codes for startActivityForResult. The bookmarks screen returns its url under the
     * same "url" key as the address editor, so onActivityResult reads both results with
     * WebBrowserEditUrlActivity.EXTRA_URL.
     */
    public static final int REQUEST_EDIT_URL = 1;
    public static final int REQUEST_MANAGE_TABS = 2;
    public static final int REQUEST_BOOKMARKS = 3;
    /**
     * Item ids of the popup built in showMenu, all in group 0; the text zoom items use their
     * percentages (75 to 200) as ids, so they never clash with these.
     */
    public static final int MENU_ADD_BOOKMARK = 1;
    public static final int MENU_BOOKMARKS = 2;
    public static final int MENU_DOWNLOADS = 3;
    public static final int MENU_DESKTOP_MODE = 4;
    public static final int MENU_SETTINGS = 5;
    /** Text zoom items are in this group, each with its zoom as the item id. */
    public static final int GROUP_TEXT_ZOOM = 1;
    /**
     * Set on pages whose host is in desktop mode; other pages get null, which makes WebView fall
     * back to its default agent.
     */
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    /**
     * Pages by tab id. A page is added only in createPage, and leaves only in showTabs or
     * onDestroy, where it is also destroyed.
     */
    public final Map<Long, WebView> pages = new HashMap<>();
    public FrameLayout pageContainer;
    public View loadingView;
    public TextView urlText;
    public TextView tabCountText;
    /**
     * The page clients compare this with their own tab by reference to decide whether they may
     * touch the address bar and loading view.
     */
    public BrowserTabItem shownTab;
    /**
     * Made here rather than bound by annotation; it is attached in onCreate and detached in
     * onDestroy, so its calls belong between those two.
     */
    public final WebBrowserTabPresenter tabPresenter = new WebBrowserTabPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        pageContainer = findViewById(R.id.fl_pages);
        loadingView = findViewById(R.id.v_loading);
        urlText = findViewById(R.id.tv_url);
        tabCountText = findViewById(R.id.tv_tab_count);
        // The editor is prefilled with the tab's entry as stored, not the url the page moved to,
        // and with null when no tab is shown.
        urlText.setOnClickListener(v -> startActivityForResult(new Intent(this, WebBrowserEditUrlActivity.class)
                .putExtra(WebBrowserEditUrlActivity.EXTRA_URL, shownTab == null ? null : shownTab.url), REQUEST_EDIT_URL));
        ((BrowserBottomBar) findViewById(R.id.bottom_bar)).listener = new BrowserPresenter$BottomBarCallback(this);
        // The new tab is opened from the shown tab's id, or 0 when none is shown, with no url.
        findViewById(R.id.btn_new_tab).setOnClickListener(v -> getPresenter().openTab(shownTab == null ? 0L : shownTab.id, null));
        findViewById(R.id.btn_close_tab).setOnClickListener(v -> getPresenter().hideCurrentTab());
        tabPresenter.attachView(this);
    }

    public WebBrowserPresenter getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onTabsLoaded() {
        getPresenter().loadTabs(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data carries a url; a cancelled editor or bookmarks screen does
        // nothing here.
        if ((requestCode == REQUEST_EDIT_URL || requestCode == REQUEST_BOOKMARKS) && resultCode == RESULT_OK && data != null) {
            getPresenter().loadTabs(data.getStringExtra(WebBrowserEditUrlActivity.EXTRA_URL));
        } else if (requestCode == REQUEST_MANAGE_TABS) {
            // Tabs may have been switched, opened or closed there.
            getPresenter().loadTabs(null);
        }
    }

    /**
     * tabs is the full list, used for the count and the fallback; loadedTabIds are the tabs whose
     * pages may stay. Example: pages hold tabs 1, 2 and 3 and loadedTabIds is {1, 3}: the page of
     * tab 2 is taken out of the container, destroyed and dropped from the map.
     */
    @Override
    public void showTabs(List<BrowserTabItem> tabs, Set<Long> loadedTabIds, BrowserTabItem openTab) {
        // Pages of tabs that are gone for good are dropped.
        for (Iterator<Map.Entry<Long, WebView>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long, WebView> entry = it.next();
            if (!loadedTabIds.contains(entry.getKey())) {
                pageContainer.removeView(entry.getValue());
                entry.getValue().destroy();
                // Removing through the iterator keeps the loop valid; pages.remove here would make
                // the HashMap iterator throw ConcurrentModificationException.
                it.remove();
            }
        }
        tabCountText.setText(String.valueOf(tabs.size()));
        // A tab the presenter names as open wins over the tab manager's current tab.
        BrowserTabItem tab = openTab != null ? openTab : getPresenter().tabManager.currentTab;
        if (tab == null) {
            // No current tab (it was closed): the last tab becomes the current one.
            if (!tabs.isEmpty()) {
                getPresenter().restoreTab(tabs.get(tabs.size() - 1));
            }
            return;
        }
        showTab(tab);
    }

    /**
     * Picks the newest tab that has no page yet. Ties go to the later tab in the list because of
     * >=. Example: tab 1 (has a page, timestamp 9), tab 4 (5) and tab 5 (5) give tab 5.
     */
    @Override
    public void showNewTab(List<BrowserTabItem> tabs, Message resultMsg) {
        tabCountText.setText(String.valueOf(tabs.size()));
        BrowserTabItem tab = null;
        for (BrowserTabItem item : tabs) {
            if (!pages.containsKey(item.id) && (tab == null || item.timestamp >= tab.timestamp)) {
                tab = item;
            }
        }
        // With every tab already paged, resultMsg is neither filled nor sent.
        if (tab == null) {
            return;
        }
        // The page is made before showTab, so showTab finds it in pages and does not make a second
        // one.
        WebView page = createPage(tab);
        showTab(tab);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(page);
        resultMsg.sendToTarget();
    }

    /**
     * Brings the tab's page to the front, loading the tab's url when the page shows another one.
     */
    public void showTab(BrowserTabItem tab) {
        shownTab = tab;
        WebView page = pages.get(tab.id);
        // A tab shown for the first time gets its page here.
        if (page == null) {
            page = createPage(tab);
        }
        // Hidden pages are GONE, not removed, so each keeps its loaded content and back history.
        for (WebView other : pages.values()) {
            other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        }
        // The entry as typed is the page's tag; the url a page moved to comes back as the tab's url.
        if (tab.url != null && !tab.url.equals(page.getTag()) && !tab.url.equals(page.getUrl())) {
            // Example: the entry "red fox" is stored as the tag and a search url loads; a later
            // showTab with the same entry matches the tag and does not reload. Once updateTabUrl
            // gives the tab the page's url, getUrl matches it instead.
            page.setTag(tab.url);
            String url = toUrl(tab.url);
            // The agent is chosen before loadUrl so the first request already carries it.
            applyDesktopMode(page, url);
            page.loadUrl(url);
            // The page opened is in the history at once; its title follows when it has loaded.
            tabPresenter.saveHistory(url, null);
        }
        // Until a page has a url, the tab's display title fills the address bar.
        urlText.setText(page.getUrl() != null ? page.getUrl() : tab.getDisplayTitle(this));
    }

    /**
     * A url loads as typed; other text becomes the query of the search engine chosen in the settings.
     */
    public String toUrl(String entry) {
        // If either check accepts the entry it is loaded as a url; guessUrl completes it, such as
        // adding a scheme to a bare host.
        if (DownloadUtils.isUrl(entry) || URLUtil.isValidUrl(entry)) {
            return URLUtil.guessUrl(entry);
        }
        // The engine's name is found in the names array and its position picks the entry of the
        // urls array, so both arrays must be in the same order.
        String engine = getSharedPreferences("secure_browser", MODE_PRIVATE).getString("search_engine", "Google");
        // An unknown name gives indexOf -1, which Math.max turns into 0, the first engine.
        int index = Math.max(0, Arrays.asList(getResources().getStringArray(R.array.browser_search_engines)).indexOf(engine));
        // The query is form-encoded: "red fox" is appended as "red+fox".
        return getResources().getStringArray(R.array.browser_search_engine_urls)[index] + URLEncoder.encode(entry, StandardCharsets.UTF_8);
    }

    /**
     * Called before a load and again at each page start, so a page that moves to another host gets
     * that host's agent.
     */
    public void applyDesktopMode(WebView page, String url) {
        page.getSettings().setUserAgentString(tabPresenter.isDesktopMode(url) ? DESKTOP_USER_AGENT : null);
    }

    /**
     * The menu is rebuilt at each call, so checked and enabled states follow the shown page's url
     * at that moment; page and url are captured for the listener.
     */
    public PopupMenu showMenu() {
        WebView page = shownTab == null ? null : pages.get(shownTab.id);
        String url = page == null ? null : page.getUrl();
        PopupMenu popup = new PopupMenu(this, ((BrowserBottomBar) findViewById(R.id.bottom_bar)).menuButton);
        Menu menu = popup.getMenu();
        // Both items that use page are disabled when url is null, and url is null whenever page
        // is, so the listener never reaches them with a null page.
        menu.add(0, MENU_ADD_BOOKMARK, 0, R.string.title_add_bookmark).setEnabled(url != null);
        menu.add(0, MENU_BOOKMARKS, 0, R.string.title_bookmarks);
        menu.add(0, MENU_DOWNLOADS, 0, R.string.title_downloads);
        menu.add(0, MENU_DESKTOP_MODE, 0, R.string.title_desktop_mode).setCheckable(true)
                .setChecked(url != null && tabPresenter.isDesktopMode(url)).setEnabled(url != null);
        Menu textZoom = menu.addSubMenu(R.string.title_text_zoom);
        // Each percentage is both the item id and the value saved: choosing 125 passes 125 to
        // saveTextZoom.
        for (int zoom : new int[]{75, 100, 125, 150, 200}) {
            textZoom.add(GROUP_TEXT_ZOOM, zoom, 0, getString(R.string.text_zoom_percent, zoom));
        }
        menu.add(0, MENU_SETTINGS, 0, R.string.title_browser_settings);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getGroupId() == GROUP_TEXT_ZOOM) {
                tabPresenter.saveTextZoom(item.getItemId());
            } else if (item.getItemId() == MENU_ADD_BOOKMARK) {
                // The bookmarks screen adds this page first; its result comes back as
                // REQUEST_BOOKMARKS like a plain bookmarks visit.
                startActivityForResult(new Intent(this, WebBrowserBookmarkActivity.class)
                        .putExtra(WebBrowserBookmarkActivity.EXTRA_ADD_URL, url)
                        .putExtra(WebBrowserBookmarkActivity.EXTRA_TITLE, page.getTitle()), REQUEST_BOOKMARKS);
            } else if (item.getItemId() == MENU_BOOKMARKS) {
                startActivityForResult(new Intent(this, WebBrowserBookmarkActivity.class), REQUEST_BOOKMARKS);
            } else if (item.getItemId() == MENU_DOWNLOADS) {
                startActivity(new Intent(this, WebBrowserDownloadsActivity.class));
            } else if (item.getItemId() == MENU_DESKTOP_MODE) {
                // The toggle is stored first so applyDesktopMode reads the new state, and reload
                // fetches the page again with the new agent.
                tabPresenter.toggleDesktopMode(url);
                applyDesktopMode(page, url);
                page.reload();
            } else if (item.getItemId() == MENU_SETTINGS) {
                startActivity(new Intent(this, WebBrowserSettingsActivity.class));
            } else {
                return false;
            }
            return true;
        });
        popup.show();
        return popup;
    }

    /**
     * Each page captures its tab, so its callbacks keep writing to that tab after another tab is
     * shown. Text zoom comes from the saved preference, 100 when none is saved; multiple windows
     * are on so a request for a new window reaches onCreateWindow.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebView createPage(BrowserTabItem tab) {
        WebView page = new WebView(this);
        page.getSettings().setJavaScriptEnabled(true);
        page.getSettings().setTextZoom(getSharedPreferences("secure_browser", MODE_PRIVATE).getInt("web_text_zoom", 100));
        page.getSettings().setSupportMultipleWindows(true);
        page.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                applyDesktopMode(view, url);
                // Loads in hidden tabs still run and still update their own tab, but only the
                // shown tab drives the address bar and loading view.
                if (shownTab == tab) {
                    urlText.setText(url);
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (shownTab == tab) {
                    loadingView.post(new DelayedRunnable(WebBrowserActivity.this, 4));
                }
                // History, url and thumbnail are saved for every finished load, shown or hidden.
                tabPresenter.saveHistory(url, view.getTitle());
                tabPresenter.updateTabUrl(tab.id, url);
                // A page that has never been laid out has zero size and gives a null thumbnail.
                tabPresenter.saveThumbnail(tab.id, thumbnail(view));
            }
        });
        page.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tabPresenter.updateTabTitle(tab.id, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                // The icon is stored under the page's current url, not the tab id.
                tabPresenter.cacheThumbnail(view.getUrl(), icon);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // resultMsg is handed on so showNewTab can fill it later; returning true tells
                // WebView a window will be supplied.
                getPresenter().addTab(tab.id, null, resultMsg);
                return true;
            }
        });
        page.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                getPresenter().downloadFile(url, mimeType, URLUtil.guessFileName(url, contentDisposition, mimeType), page.getUrl()));
        // Every page fills the container; the visibility set in showTab decides which one is seen.
        pageContainer.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pages.put(tab.id, page);
        return page;
    }

    /**
     * The page as shown, at half size; null while it has no size.
     */
    public static Bitmap thumbnail(WebView page) {
        // Zero size is checked first because Bitmap.createBitmap throws for a zero width or
        // height.
        if (page.getWidth() == 0 || page.getHeight() == 0) {
            return null;
        }
        // Half size, at least 1: a 1080 by 1920 page gives 540 by 960, and at 2 bytes a pixel in
        // RGB_565 about 1 MB.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth() / 2), Math.max(1, page.getHeight() / 2), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Scaling by half lets the full-size page draw onto the half-size bitmap.
        canvas.scale(0.5f, 0.5f);
        page.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the shown page's own history; only when it can go back no further does
        // the activity handle it.
        WebView page = shownTab == null ? null : pages.get(shownTab.id);
        if (page != null && page.canGoBack()) {
            page.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pages are made in code and owned here, so each is destroyed before the map is cleared.
        for (WebView page : pages.values()) {
            page.destroy();
        }
        pages.clear();
        tabPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setFlag(boolean bookmarked) {
    }

    /**
     * Called with a tab count; it only updates the counter text.
     */
    @Override
    public void setZoom(int tabCount) {
        tabCountText.setText(String.valueOf(tabCount));
    }

    /**
     * Applies to every open page; pages made later read the saved preference in createPage.
     */
    @Override
    public void setTextZoom(int textZoom) {
        for (WebView page : pages.values()) {
            page.getSettings().setTextZoom(textZoom);
        }
    }

    @Override
    public void onTabClosed() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
