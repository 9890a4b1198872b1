/*
 * Settings screen of the notification cleaner, made of a master enable toggle and a searchable
 * list of apps whose selection events go to an ItemCollector. The view contract drives the list:
 * showLoading hides it, and showAppList fills it and reapplies any stored search text. The title
 * bar's mode listener clears that text and the filter when search mode ends. The enabled state
 * decides the search button's visibility and whether a mask covers the list. Back first leaves
 * search mode and only then closes.
 */
package fancy.lib.notificationclean.ui.activity;

import adapters.NotificationAppsAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import navigation.BackClickListener;

import notificationclean.NotificationCleanConfig;
import notificationclean.NotificationCleanManager;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.unity3d.ads.adplayer.NotificationCleanSettingsListener;

import contract.INotificationCleanSettingsPresenter;
import contract.NotificationCleanSettingsView;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.notificationclean.ui.presenter.NotificationCleanSettingsPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import logging.Logger;

import mvp.BindPresenter;

import notificationactions.SettingsSearchBackListener;
import notificationactions.SettingsSearchListener;

import search.SearchClickListener;

import app.ui.click.ItemCollector;

@BindPresenter(NotificationCleanSettingsPresenter.class)
public class NotificationCleanSettingsActivity extends AppBaseActivity<INotificationCleanSettingsPresenter> implements NotificationCleanSettingsView {
    public static final Logger LOG = new Logger("NotificationCleanSettingsActivity");
    public LinearLayout loadingView;
    public ThinkRecyclerView recyclerView;
    public ViewGroup switchView;
    /**
     * Covers the app list while cleaning is disabled.
     */
    public View maskView;
    public TitleBar titleBar;
    public NotificationAppsAdapter adapter;
    /**
     * Search button; its visibility is fixed once in onCreate from the enabled state at that
     * moment.
     */
    public TitleBar.ButtonItem searchItem;
    public NotificationCleanManager notificationManager;
    /**
     * Current query; null or empty means no filter. It is cleared when the title bar returns to
     * view mode and reapplied after each new app list.
     */
    public String searchText = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_notification_clean_setting);
        notificationManager = NotificationCleanManager.getInstance(this);
        ArrayList<TitleBar.ButtonItem> items = new ArrayList<>();
        searchItem = new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_search),
                new TitleBar.TextRes(R.string.search), new SearchClickListener(this));
        searchItem.visible = NotificationCleanConfig.isEnabled(notificationManager.context);
        items.add(searchItem);
        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(getString(R.string.settings));
        titleBar.buttonItems = items;
        titleBarConfigure.setBackClickListener(new BackClickListener(this, 1));
        titleBar.searchListener = new SettingsSearchListener(this);
        titleBar.searchBackListener = new SettingsSearchBackListener(this);
        // titleBarListener is a field initialiser, so it is already set when onCreate wires it
        // here.
        titleBar.titleModeChangeListener = titleBarListener;
        titleBarConfigure.apply();

        recyclerView = findViewById(R.id.rv_notification_apps);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new NotificationAppsAdapter(this);
        adapter.listener = appSelectListener;
        recyclerView.setAdapter(adapter);

        loadingView = findViewById(R.id.ll_loading);
        switchView = findViewById(R.id.v_switch);
        maskView = findViewById(R.id.v_mask);

        ThinkToggleButton tbThink = findViewById(R.id.tb_enable);
        // One read of the enabled state sets the toggle, the adapter's enabled flag and the mask
        // together, so all three agree at start.
        boolean enable = NotificationCleanConfig.isEnabled(notificationManager.context);
        if (enable) {
            tbThink.setToggleOn(true);
            adapter.enabled = true;
            adapter.notifyDataSetChanged();
            maskView.setVisibility(View.GONE);
        } else {
            tbThink.setToggleOff(true);
            adapter.enabled = false;
            adapter.notifyDataSetChanged();
            maskView.setVisibility(View.VISIBLE);
        }

        tbThink.setThinkToggleButtonListener(new NotificationCleanSettingsListener(this));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // In search mode, back only switches the title bar to view mode. That switch fires
                // titleBarListener, which clears the query and the filter.
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
                    titleBar.switchToMode(TitleBar.TitleMode.View);
                } else {
                    finish();
                }
            }
        });
        NotificationCleanController.getInstance().onSettingsShown();
    }


    @Override
    public final void showLoading() {
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showAppList(ArrayList notificationCleanAppInfos) {
        LOG.info("==> showAppList");
        loadingView.setVisibility(View.GONE);
        switchView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
        // Here the mask follows the notification_clean_enabled preference directly, whereas
        // onCreate used NotificationCleanConfig.isEnabled.
        boolean enable = sharedPreferences != null && sharedPreferences.getBoolean("notification_clean_enabled", false);
        if (enable) {
            maskView.setVisibility(View.GONE);
        } else {
            maskView.setVisibility(View.VISIBLE);
        }
        // Both adapter fields receive the same list. A non-empty searchText is then reapplied, so
        // a query typed before loading finished still filters the new list.
        adapter.items = notificationCleanAppInfos;
        adapter.allItems = notificationCleanAppInfos;
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(searchText)) {
            adapter.appFilter.filter(searchText);
        }
    }

    public final TitleBar.TitleModeChangeListener titleBarListener = new TitleBar.TitleModeChangeListener() {
        @Override
        public final void onTitleModeChanged(TitleBar.TitleMode mode) {
            // Leaving search mode clears the title bar text, searchText and the adapter filter, so
            // the full list shows again. Any other mode except search is only logged as an error.
            if (mode == TitleBar.TitleMode.View) {
                titleBar.setSearchText(null);
                searchText = null;
                adapter.appFilter.filter(null);
            } else if (mode == TitleBar.TitleMode.Search) {
                LOG.info("onTitle Mode changed to search");
            } else {
                LOG.error("Should not changed to this mode: " + mode, null);
            }
        }
    };

    /**
     * Handles app selection events from the adapter; built with this activity when the instance is
     * created.
     */
    public final ItemCollector appSelectListener = new ItemCollector(this);

    @Override
    public final Context getContext() {
        return this;
    }
}
