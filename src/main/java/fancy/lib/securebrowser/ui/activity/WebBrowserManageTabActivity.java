/*
 * Shows the tabs as a two-column grid through BrowserTabsAdapter; showTabs replaces the adapter's
 * tab list and selected id and applies the difference with DiffUtil. Choosing or updating a tab
 * finishes with RESULT_OK and no data, so the caller learns only that the tabs may have changed.
 * Close all goes to the presenter, and showUndo reveals the undo bar.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.tabs.BrowserTabItem;
import app.browser.tabs.BrowserTabsAdapter;
import app.browser.view.TabListView;
import app.crypto.serializers.RecommendedTipHandler;
import app.crypto.serializers.VideoCompressEntry;

import com.welvelix.common.ui.view.TitleBar;

import contract.ManageTabView;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.BindPresenter;
import presenter.TabMenuPresenter;

/**
 * The browser's open tabs as a grid: a tap switches to the tab, the close button closes it (undo
 * brings it back within 4 seconds), and a new tab can be opened or all closed.
 */
@BindPresenter(WebBrowserManageTabPresenter.class)
public class WebBrowserManageTabActivity extends AppBaseActivity<WebBrowserManageTabPresenter> implements ManageTabView, TabListView {
    public static int sInitMarker;
    public BrowserTabsAdapter adapter;
    public RecyclerView tabsView;
    public View undoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_manage_tab);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_tabs);
        configure.setBackClickListener(v -> finish());
        configure.setButtons(Collections.singletonList(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_add),
                new TitleBar.TextRes(R.string.title_new_tab), new VideoCompressEntry(this))));
        configure.apply();
        tabsView = findViewById(R.id.rv_tabs);
        tabsView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BrowserTabsAdapter(this);
        // Stable ids keep item views across changes; this must come before setAdapter, since
        // RecyclerView refuses the change once the adapter has observers.
        adapter.setHasStableIds(true);
        adapter.menuPresenter = new TabMenuPresenter(this);
        tabsView.setAdapter(adapter);
        undoView = findViewById(R.id.btn_undo);
        ((BrowserMessageBar) undoView).actionListener = new RecommendedTipHandler(this);
        findViewById(R.id.btn_close_all).setOnClickListener(v -> getPresenter().clearAllTabs());
    }

    public WebBrowserManageTabPresenter getPresenter() {
        return presenterDelegate.getPresenter();
    }

    public void showUndo() {
        undoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTabs(List<BrowserTabItem> tabs, long selectedTabId) {
        // Copied so later changes to the caller's list do not reach the adapter.
        ArrayList<BrowserTabItem> newTabs = new ArrayList<>(tabs);
        // The diff must be computed before the swap, because it reads adapter.tabs and
        // adapter.selectedTabId as the old state.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new BrowserTabsAdapter.TabDiffCallback(adapter.tabs, newTabs, adapter.selectedTabId, selectedTabId));
        adapter.tabs.clear();
        adapter.tabs.addAll(newTabs);
        adapter.selectedTabId = selectedTabId;
        // Dispatched after the swap, so the adapter already holds the new list when it is
        // notified.
        diff.dispatchUpdatesTo(adapter);
    }

    @Override
    public void onTabSelected(long tabId) {
        // The tab id is not returned; the result only signals that the screen is done.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTabUpdated(BrowserTabItem tab) {
        // An updated tab is handled like a selected one and closes the screen.
        onTabSelected(tab.id);
    }

    @Override
    public void setTabIndex(int index) {
        // Scrolls the grid so the tab at that position comes into view.
        tabsView.scrollToPosition(index);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
