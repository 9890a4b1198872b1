/*
 * Shows the installed apps in three tabs that hold the same apps sorted by name, size and install
 * time, with a search filter and a selection shared by all tabs. The presenter pushes apps through
 * showApps, which prunes the selection and hands the apps to every tab's SortableAppList. Each
 * tab's AppsAdapter filters its list by the lower-cased keyword. Per-app and bulk actions open
 * dialog fragments whose listeners call back into the presenter. A backup that needs all-files
 * access waits in pendingBackupRequest and resumes in onActivityResult once access is granted.
 */
package fancy.lib.appmanager.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.listener.AppSettingsListener;
import app.listener.BackupClickListener;
import app.listener.BackupConfirmListener;
import app.listener.DeletePackageListener;
import app.listener.OpenAntivirusListener;
import app.listener.OpenBackupDialogListener;
import app.listener.OpenBackupListener;
import app.listener.PermissionBackupListener;
import app.listener.PlayerActionListener;
import app.listener.SearchTextListener;
import app.listener.SearchTitleListener;
import app.listener.TabSelectedListener;
import app.listener.UninstallClickListener;
import app.listener.ViewAppListener;

import contract.AppManagerPresenterContract;

import fancy.lib.appmanager.model.AppInfo;
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import lockedappinfo.AppPackageItem;
import logging.Logger;
import mvp.BindPresenter;
import permission.PermissionHelper;
import sorting.SortableAppList;
import space.SpaceHelper;

/** The app manager: the user's installed apps, to select and uninstall or back up as APKs. */
@BindPresenter(AppManagerPresenter.class)
public class AppManagerActivity extends AppBaseActivity<AppManagerPresenterContract> implements AppManagerPresenterContract.View {
    public static final Logger LOGGER = Logger.forClass(AppManagerActivity.class);
    /** The request code of the all-files-access guide the backup listeners open. */
    public static final int REQUEST_MANAGE_ALL_FILES = 1647;
    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Package names checked in any tab; every adapter reads this one set when binding, so an app
     * checked in one tab also shows checked in the others.
     */
    public final HashSet selectedPackages = new HashSet();
    /**
     * Set when a backup must wait for storage access, and cleared in onActivityResult before the
     * backup it holds runs.
     */
    public PendingBackupRequest pendingBackupRequest;
    public PermissionHelper permissionHelper;
    public TitleBar titleBar;
    public AppsPagerAdapter tabAdapter;
    /** The search keyword, lower case; empty shows all apps. */
    public String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        permissionHelper = new PermissionHelper(this);
        // Two title bar buttons: search, and opening the backup manager.
        ArrayList<TitleBar.ButtonItem> buttons = new ArrayList<>();
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_search),
                new TitleBar.TextRes(R.string.search), new SearchTitleListener(this)));
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_backup),
                new TitleBar.TextRes(R.string.title_backup_manager), new OpenBackupListener(this)));
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_manager);
        titleBar.buttonItems = buttons;
        configure.setBackClickListener(new PlayerActionListener(this, 0));
        // Search-mode back arrow, text changes and mode switches each get their own listener; the
        // mode listener below clears the keyword whenever the bar returns to view mode.
        titleBar.searchBackListener = new ViewAppListener(this, 0);
        titleBar.searchListener = new SearchTextListener(this);
        // Leaving the search shows all apps again.
        titleBar.titleModeChangeListener = mode -> {
            if (mode == TitleBar.TitleMode.View) {
                applySearchKeyword(this, null);
            }
        };
        configure.apply();
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_apps);
        tabAdapter = new AppsPagerAdapter(this);
        viewPager.setAdapter(tabAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager has made one tab per page, so this gives each of the three tabs a
        // custom view with its title and a sort arrow taken from its list's sortAscending.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = View.inflate(this, R.layout.view_app_manager_tab, null);
            ((TextView) tabView.findViewById(R.id.tv_title)).setText(tabAdapter.getPageTitle(i));
            ((ImageView) tabView.findViewById(R.id.iv_sort)).setImageResource(tabAdapter.getSortableList(i).sortAscending ? R.drawable.ic_vector_sort_asc : R.drawable.ic_vector_sort_desc);
            // Only the first tab starts fully opaque; the others start dimmed at half alpha.
            tabView.setAlpha(i == 0 ? 1.0f : 0.5f);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        findViewById(R.id.btn_uninstall).setOnClickListener(new UninstallClickListener(this, 0));
        findViewById(R.id.btn_backup).setOnClickListener(new BackupClickListener(this, 0));
    }

    @Override
    public void onBackPressed() {
        // In search mode back only leaves the search, which also clears the keyword through the
        // mode listener, instead of closing the screen.
        if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
            titleBar.switchToMode(TitleBar.TitleMode.View);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showApps(List<AppInfo> apps) {
        HashSet<String> installed = new HashSet<>();
        for (AppInfo app : apps) {
            installed.add(app.packageName);
        }
        // Drops selections whose package is no longer in the list. Example: selected {a, b}, new
        // apps [a, c], selection becomes {a}.
        selectedPackages.retainAll(installed);
        // Every tab gets the same apps; each list then orders them by its own comparator.
        tabAdapter.setApps(apps);
    }

    @Override
    public void showBackupResult(int count, int total) {
        ViewBackupDialogFragment dialog = new ViewBackupDialogFragment();
        Bundle bundle = new Bundle();
        // Count and total travel as arguments, so the dialog can be rebuilt from its Bundle.
        bundle.putInt("BACKUP_COUNT", count);
        bundle.putInt("BACKUP_TOTAL", total);
        dialog.setArguments(bundle);
        dialog.showSafely(this, "view_backup_dialog");
    }

    /** Shows only the apps whose label holds the keyword; an empty or null keyword shows all. */
    public static void applySearchKeyword(AppManagerActivity activity, String keyword) {
        // Trims and lower-cases with the default locale, so "  Cam " becomes "cam"; null becomes
        // empty, which shows all apps.
        activity.keyword = keyword == null ? "" : keyword.trim().toLowerCase(Locale.getDefault());
        activity.tabAdapter.filter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files-access guide: the backup that asked for it runs once access is granted.
        if (requestCode == REQUEST_MANAGE_ALL_FILES && pendingBackupRequest != null
                && Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            // The field is cleared before the backup runs so the same request cannot run twice.
            PendingBackupRequest request = pendingBackupRequest;
            pendingBackupRequest = null;
            // A set of packages takes precedence over the single package when both are present.
            if (request.packageNames != null) {
                presenterDelegate.getPresenter().backupApps(request.packageNames);
            } else if (request.packageName != null) {
                presenterDelegate.getPresenter().backupApp(request.packageName);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permission results are passed on to the helper.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** A backup waiting for storage access: one package, or a set of them. */
    public static final class PendingBackupRequest {
        public final String packageName;
        public final Set packageNames;

        public PendingBackupRequest(String packageName, Set packageNames) {
            this.packageName = packageName;
            this.packageNames = packageNames;
        }
    }

    /** The tabs: the same apps by name, by size and by install time, each a list page of its own. */
    public static final class AppsPagerAdapter extends PagerAdapter {
        /**
         * The order here fixes the tab order; lists and adapters use the same index.
         */
        private static final int[] TITLES = {R.string.sort_by_name, R.string.sort_by_size, R.string.sort_by_date};
        private final AppManagerActivity activity;
        /**
         * Comparators: label without case, bytes used, install time; only the name list is created
         * with true.
         */
        private final SortableAppList[] lists = {
                new SortableAppList((a, b) -> a.label.compareToIgnoreCase(b.label), true),
                new SortableAppList((a, b) -> Long.compare(a.size, b.size), false),
                new SortableAppList((a, b) -> Long.compare(a.installTime, b.installTime), false)};
        private final AppsAdapter[] adapters = new AppsAdapter[TITLES.length];

        AppsPagerAdapter(AppManagerActivity activity) {
            this.activity = activity;
            for (int i = 0; i < lists.length; i++) {
                adapters[i] = new AppsAdapter(activity, lists[i]);
                // When a list invokes onSorted, its own adapter rebuilds the rows it shows.
                lists[i].onSorted = adapters[i]::filter;
            }
        }

        public SortableAppList getSortableList(int position) {
            return lists[position];
        }

        public AppsAdapter getAppsAdapter(int position) {
            return adapters[position];
        }

        /**
         * The same app list goes into all three sortable lists.
         */
        void setApps(List<AppInfo> apps) {
            for (SortableAppList list : lists) {
                list.setApps(apps);
            }
        }

        /**
         * Refilters every tab, so one keyword applies to all of them.
         */
        void filter() {
            for (AppsAdapter adapter : adapters) {
                adapter.filter();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return activity.getString(TITLES[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new RecyclerView is made each time a page is created, but the adapter is reused,
            // so its filtered rows survive a page being destroyed and recreated.
            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapters[position]);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the RecyclerView itself, so the page key and the page view
            // are the same object.
            return view == object;
        }
    }

    /** One tab's apps, filtered by the search keyword, each with a box that selects it. */
    public static final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
        private final AppManagerActivity activity;
        private final SortableAppList list;
        /**
         * The rows of list.apps that match the keyword, in the list's order.
         */
        private final List<AppInfo> shown = new ArrayList<>();

        AppsAdapter(AppManagerActivity activity, SortableAppList list) {
            this.activity = activity;
            this.list = list;
        }

        void filter() {
            shown.clear();
            for (AppInfo app : list.apps) {
                // Substring match on the lower-cased label: "cam" matches "Camera" and "WebCam";
                // an empty keyword keeps every app.
                if (activity.keyword.isEmpty() || app.label.toLowerCase(Locale.getDefault()).contains(activity.keyword)) {
                    shown.add(app);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_manager, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AppInfo app = shown.get(position);
            try {
                // getApplicationIcon throws for a package that is no longer installed; the row
                // then shows no icon.
                holder.icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(app.packageName));
            } catch (Exception e) {
                holder.icon.setImageDrawable(null);
            }
            holder.name.setText(app.label);
            // An unknown size shows as empty text instead of a number.
            holder.size.setText(app.size == SpaceHelper.UNKNOWN ? "" : Formatter.formatShortFileSize(activity, app.size));
            // The old listener is removed before setChecked, so a recycled holder does not fire it
            // and change the selection for the app it showed before.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(activity.selectedPackages.contains(app.packageName));
            holder.check.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    activity.selectedPackages.add(app.packageName);
                } else {
                    activity.selectedPackages.remove(app.packageName);
                }
            });
            // Tapping the row opens the actions dialog for this package under the tag
            // app_actions_dialog.
            holder.itemView.setOnClickListener(v -> AppActionsDialogFragment.newInstance(app.packageName).showSafely(activity, "app_actions_dialog"));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name;
            final TextView size;
            final CheckBox check;

            Holder(View view) {
                super(view);
                icon = view.findViewById(R.id.iv_app_icon);
                name = view.findViewById(R.id.tv_app_name);
                size = view.findViewById(R.id.tv_size);
                check = view.findViewById(R.id.cb_select);
            }
        }
    }

    /** What to do with one app: back it up, uninstall it, open its system settings or scan it for viruses. */
    public static class AppActionsDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppManagerActivity> {
        /**
         * Only the package name is kept in the arguments; the label is loaded again when the
         * dialog is built.
         */
        public static AppActionsDialogFragment newInstance(String packageName) {
            AppActionsDialogFragment fragment = new AppActionsDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("package_name", packageName);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String packageName = getArguments().getString("package_name");
            AppManagerActivity activity = getHostActivity();
            View view = View.inflate(getContext(), R.layout.dialog_app_actions, null);
            // Each of the four buttons gets its own listener, built with this fragment, the host
            // activity and the package name.
            view.findViewById(R.id.btn_backup).setOnClickListener(new PermissionBackupListener(this, activity, packageName));
            view.findViewById(R.id.btn_uninstall).setOnClickListener(new DeletePackageListener(this, activity, packageName));
            view.findViewById(R.id.btn_app_settings).setOnClickListener(new AppSettingsListener(this, activity, packageName));
            view.findViewById(R.id.btn_scan).setOnClickListener(new OpenAntivirusListener(this, activity, packageName));
            // The dialog title is the app's label, loaded from the package name.
            AppPackageItem item = new AppPackageItem(packageName);
            item.loadLabel(getContext());
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = item.label;
            builder.contentView = view;
            return builder.create();
        }
    }

    /** Asks before uninstalling the selected apps; the arguments give their count and size. */
    public static class UninstallConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle bundle = getArguments();
            int count = bundle.getInt("UNINSTALL_APPS_COUNT");
            // The freed space arrives in bytes and is shown as a short size string.
            String size = Formatter.formatShortFileSize(getContext(), bundle.getLong("FREE_UP_SPACE_SIZE"));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.uninstall);
            builder.setMessage(getString(R.string.dialog_msg_uninstall_apps, count, size));
            builder.setPositiveButton(R.string.uninstall, (dialog, which) -> {
                AppManagerActivity activity = getHostActivity();
                // The host can be null when the fragment is no longer attached; nothing is
                // uninstalled then.
                if (activity != null) {
                    // Iterates over a copy, so any change to selectedPackages while uninstalling
                    // cannot break the loop.
                    for (Object packageName : new ArrayList<Object>(activity.selectedPackages)) {
                        activity.presenterDelegate.getPresenter().uninstallApp((String) packageName);
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    /** Asks before backing up the selected apps; the arguments give their count. */
    public static class BackupConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The number shown comes from the BACKUP_APPS_COUNT argument set by whoever opens the
            // dialog.
            int count = getArguments().getInt("BACKUP_APPS_COUNT");
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.backup);
            builder.setMessage(getString(R.string.dialog_msg_backup_apps, count));
            // The confirm button runs BackupConfirmListener with code 0.
            builder.setPositiveButton(R.string.backup, new BackupConfirmListener(this, 0));
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    /** Tells how many apps were backed up and offers to open the backup manager. */
    public static class ViewBackupDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle bundle = getArguments();
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.backup);
            // Shows the BACKUP_COUNT and BACKUP_TOTAL values that showBackupResult stored.
            builder.setMessage(getString(R.string.msg_apps_backed_up, bundle.getInt("BACKUP_COUNT"), bundle.getInt("BACKUP_TOTAL")));
            // The view button runs OpenBackupDialogListener with this fragment.
            builder.setPositiveButton(R.string.view, new OpenBackupDialogListener(this));
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
