/*
 * Lists sensitive permission groups with how many apps ask for each, largest count first, and the
 * loaded apps, filtered by a search keyword in the title bar. The presenter loads once in onCreate
 * and calls showApps, which fills both lists and reapplies the current keyword. apps holds every
 * loaded app; shownApps and appsAdapter are filled together in the same order, so a tapped row's
 * position finds its app in shownApps. Leaving search mode, by its back button or the system back,
 * clears the filter.
 */
package fancy.lib.permissionmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.appinfo.AppInfo;
import app.ui.action.ScreenshotClickListener;
import app.ui.action.SearchTextListener;
import app.ui.action.TitleBarClickListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import mvp.BindPresenter;

import permissionmodel.PermissionGroup;

import permissionview.PermissionManagerAppView;

import ralveria.PermissionCountFunction;

/**
 * The permission manager: how many apps ask for each sensitive permission group, most first, and
 * the apps, searchable by label; an app opens its permissions.
 */
@BindPresenter(PermissionManagerAppPresenter.class)
public class PermissionManagerMainActivity extends AppBaseActivity<PermissionManagerAppPresenter> implements PermissionManagerAppView {
    public static final Logger logger = new Logger("PermissionManagerMainActivity");
    public TitleBar titleBar;
    /**
     * Every loaded app; the filter always reads from here, never from shownApps.
     */
    public final List<AppInfo> apps = new ArrayList<>();
    /**
     * Parallel to appsAdapter's rows: index i here is row i of the list.
     */
    public final List<AppInfo> shownApps = new ArrayList<>();
    public ArrayAdapter<String> groupsAdapter;
    public ArrayAdapter<String> appsAdapter;
    /**
     * Stored lowercased and trimmed; the empty string matches every label.
     */
    public String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_manager_main);
        ArrayList<TitleBar.ButtonItem> buttons = new ArrayList<>();
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_search),
                new TitleBar.TextRes(R.string.search), v -> titleBar.switchToMode(TitleBar.TitleMode.Search)));
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_permission_manager);
        titleBar.buttonItems = buttons;
        configure.setBackClickListener(new ScreenshotClickListener(this, 0));
        titleBar.searchBackListener = new TitleBarClickListener(this, 0);
        titleBar.searchListener = new SearchTextListener(this);
        // Going back to view mode passes null, which resets the keyword to empty and shows all
        // apps again.
        titleBar.titleModeChangeListener = mode -> {
            if (mode == TitleBar.TitleMode.View) {
                applySearchFilter(this, null);
            }
        };
        configure.apply();
        groupsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        appsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_permission_groups)).setAdapter(groupsAdapter);
        ListView appsView = findViewById(R.id.lv_apps);
        appsView.setAdapter(appsAdapter);
        appsView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, AppPermissionsActivity.class).putExtra("package_name", shownApps.get(position).packageName)));
        presenterDelegate.getPresenter().loadApps();
    }

    @Override
    public void onBackPressed() {
        // While searching, back first leaves search mode; a second press closes the screen.
        if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
            titleBar.switchToMode(TitleBar.TitleMode.View);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showApps(List list) {
        // Sorted in a new list so the loader's own group order is left as it is.
        ArrayList<PermissionGroup> groups = new ArrayList<>(presenterDelegate.getPresenter().appLoader.groups);
        // Reversed so the largest values come first.
        groups.sort(Comparator.comparingInt(new PermissionCountFunction()).reversed());
        groupsAdapter.clear();
        for (PermissionGroup group : groups) {
            // The plural form is picked by group.count, and the string is formatted with the title
            // then the count.
            groupsAdapter.add(getResources().getQuantityString(R.plurals.text_permission_group_apps, group.count, group.title, group.count));
        }
        apps.clear();
        apps.addAll(list);
        // Reapplies the current keyword so a reload keeps the user's search.
        applySearchFilter(this, keyword);
    }

    /** Shows only the apps whose label holds the text; an empty or null text shows all. */
    public static void applySearchFilter(PermissionManagerMainActivity activity, String text) {
        // For "  Maps " the keyword becomes "maps"; lowercasing both sides in the default locale
        // makes the match ignore case.
        activity.keyword = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        activity.shownApps.clear();
        activity.appsAdapter.clear();
        for (AppInfo app : activity.apps) {
            if (app.label.toLowerCase(Locale.getDefault()).contains(activity.keyword)) {
                activity.shownApps.add(app);
                activity.appsAdapter.add(app.label);
            }
        }
    }
}
