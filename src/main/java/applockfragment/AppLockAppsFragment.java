/*
 * Lists the installed launcher apps in two sections, locked apps first and then the others, each
 * section sorted by label without regard to case. loadApps reads both lists from AppLockManager
 * and hands them to AppsAdapter. The fragment listens on the event bus only between onStart and
 * onStop. A LockedAppsChangedEvent posted while it listens reloads the list, including the event
 * it posts itself after locking an app. Tapping a locked app opens an options dialog instead of
 * changing anything here.
 */
package applockfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import applock.AppLockManager;

import fancy.lib.applock.ui.activity.AddAppLockActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lockedappinfo.AppPackageItem;
import model.LockedAppsChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "App" tab of app lock: the locked apps (a tap offers "don't lock" or "launch"), then the
 * other apps (a tap locks one), and a button to add several at once.
 */
public class AppLockAppsFragment extends Fragment {
    /**
     * One adapter for the fragment's whole life: loadApps replaces its lists rather than the
     * adapter itself.
     */
    public final AppsAdapter adapter = new AppsAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_applock_apps, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_add).setOnClickListener(v -> startActivity(new Intent(getActivity(), AddAppLockActivity.class)));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before loadApps means a change posted during the load is not missed.
        EventBus.getDefault().register(this);
        // Reloading on each start covers changes made while the fragment was stopped and not
        // listening, for example in AddAppLockActivity.
        loadApps();
    }

    @Override
    public void onStop() {
        // Unregistering before super keeps the registration symmetric with onStart, so a stopped
        // fragment never reloads on events.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockedAppsChanged(LockedAppsChangedEvent event) {
        loadApps();
    }

    public void loadApps() {
        AppLockManager manager = AppLockManager.getInstance(requireContext());
        List<AppPackageItem> locked = new ArrayList<>();
        // The manager's lists are untyped, so each element is cast; anything other than an
        // AppPackageItem would throw ClassCastException here.
        for (Object item : manager.getLockedAppPackages()) {
            locked.add((AppPackageItem) item);
        }
        List<AppPackageItem> unlocked = new ArrayList<>();
        for (Object item : manager.getLauncherApps()) {
            // This membership test relies on AppPackageItem equality, so a launcher app counts as
            // locked only if it equals an item from the locked list; otherwise it would appear in
            // both sections.
            if (!locked.contains(item)) {
                unlocked.add((AppPackageItem) item);
            }
        }
        // Labels must be loaded before the sorts below, which compare label and would fail on a
        // null one.
        for (AppPackageItem item : locked) {
            item.loadLabel(requireContext());
        }
        for (AppPackageItem item : unlocked) {
            item.loadLabel(requireContext());
        }
        Collections.sort(locked, (a, b) -> a.label.compareToIgnoreCase(b.label));
        Collections.sort(unlocked, (a, b) -> a.label.compareToIgnoreCase(b.label));
        // The lists are handed over, not copied, and notifyDataSetChanged redraws everything.
        adapter.setApps(locked, unlocked);
    }

    /**
     * A locked app opens the options dialog keyed by package name and changes nothing itself. An
     * unlocked app is locked at once, and the change event is posted only when the manager reports
     * at least one inserted row.
     */
    public void onAppClicked(AppPackageItem app, boolean locked) {
        if (locked) {
            AppLockMainActivity.AppItemOptionsDialogFragment dialog = new AppLockMainActivity.AppItemOptionsDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("packageName", app.packageName);
            dialog.setArguments(arguments);
            dialog.show(getParentFragmentManager(), "AppItemOptionsDialogFragment");
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        names.add(app.packageName);
        if (AppLockManager.getInstance(requireContext()).insertLockedApps(names) > 0) {
            EventBus.getDefault().post(new LockedAppsChangedEvent());
        }
    }

    /**
     * Flattens both lists into one row sequence with a header before each section, both headers
     * shown even when a section is empty.
     */
    public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<AppPackageItem> lockedApps = new ArrayList<>();
        public List<AppPackageItem> unlockedApps = new ArrayList<>();

        public void setApps(List<AppPackageItem> locked, List<AppPackageItem> unlocked) {
            lockedApps = locked;
            unlockedApps = unlocked;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The two extra rows are the headers; with 3 locked and 5 unlocked apps there are 10
            // rows.
            return lockedApps.size() + unlockedApps.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 is a header, 1 an app row. With 3 locked apps the headers sit at
            // positions 0 and 4.
            return position == 0 || position == lockedApps.size() + 1 ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.list_item_applock_header : R.layout.list_item_applock_app;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (getItemViewType(position) == 0) {
                ((TextView) view).setText(position == 0 ? R.string.locked_apps : R.string.unlocked_apps);
                return;
            }
            // With 3 locked apps, positions 1 to 3 map to locked indexes 0 to 2, and position 5
            // maps to unlocked index 5 - 3 - 2 = 0.
            boolean locked = position <= lockedApps.size();
            AppPackageItem app = locked ? lockedApps.get(position - 1) : unlockedApps.get(position - lockedApps.size() - 2);
            ((TextView) view.findViewById(R.id.tv_app_name)).setText(app.label);
            ImageView iconView = view.findViewById(R.id.iv_app_icon);
            // An app that has been uninstalled or cannot be read gets an empty icon instead of a
            // crash; clearing it also stops a recycled row from keeping an old icon.
            try {
                iconView.setImageDrawable(view.getContext().getPackageManager().getApplicationIcon(app.packageName));
            } catch (Exception e) {
                iconView.setImageDrawable(null);
            }
            ((ImageView) view.findViewById(R.id.iv_lock)).setImageResource(locked ? R.drawable.ic_applock_locked : R.drawable.ic_applock_unlocked);
            // The listener captures this row's app and section at bind time; it is replaced on
            // each rebind.
            view.setOnClickListener(v -> onAppClicked(app, locked));
        }
    }
}
