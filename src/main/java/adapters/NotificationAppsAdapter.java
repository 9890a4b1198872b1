/*
 * Lists apps with a check box each that turns interception on or off, and lets the search field
 * narrow them. allItems holds the full list and items the shown one. The adapter never fills
 * allItems itself, so the owner sets both lists. appFilter.filter builds a new list from allItems
 * and swaps it into items. A box change writes interceptType on the shared AppInterceptConfig
 * object and then reports to listener, so the adapter keeps no other copy of that state.
 */
package adapters;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Locale;

import model.AppInterceptConfig;

import notificationclean.NotificationCleanManager;

/**
 * The notification cleaner's per-app list: a row per launchable app with a check box that says
 * whether its notifications are cleaned. While the cleaner is off (enabled false) the boxes are
 * disabled. appFilter narrows items to the apps whose label holds the search text.
 */
public class NotificationAppsAdapter extends RecyclerView.Adapter<NotificationAppsAdapter.AppViewHolder> {
    public interface Listener {
        void onAppInterceptChanged(AppInterceptConfig app, boolean intercept);
    }

    public final Activity activity;
    public Listener listener;
    /**
     * Read only while binding, so rows already on screen keep their old box state until a
     * notifyDataSetChanged rebinds them.
     */
    public boolean enabled;
    /** Shown rows; allItems is the full list that appFilter narrows. */
    public ArrayList items;
    public ArrayList allItems;
    /**
     * performFiltering runs on Filter's worker thread and publishResults on the main thread, so
     * items is only ever replaced on the main thread.
     */
    public final Filter appFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<AppInterceptConfig> result = new ArrayList<>();
            // With allItems unset the result is an empty list, not null, so items ends up empty
            // and getItemCount returns 0.
            if (allItems != null) {
                // Both sides are trimmed and lower-cased with Locale.ROOT, so " Chr" matches
                // "Chrome". A null or blank query keeps every app, and an app with a null appName
                // shows only for a blank query.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                for (Object item : allItems) {
                    AppInterceptConfig app = (AppInterceptConfig) item;
                    if (TextUtils.isEmpty(query) || (app.appName != null && app.appName.toLowerCase(Locale.ROOT).contains(query))) {
                        result.add(app);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    };

    public NotificationAppsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInterceptConfig app = (AppInterceptConfig) items.get(position);
        holder.name.setText(app.appName);
        try {
            holder.icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(app.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // Clearing the icon keeps a recycled row from showing the previous app's icon when
            // this package is not installed.
            holder.icon.setImageDrawable(null);
        }
        // A recycled holder still carries the listener for the app it showed before. Without
        // removing it, setChecked would write this row's state into that other app and report it
        // to listener.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(app.interceptType == NotificationCleanManager.INTERCEPT);
        holder.check.setEnabled(enabled);
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            // Unchecking stores 0 rather than restoring any earlier value that was not INTERCEPT.
            app.interceptType = checked ? NotificationCleanManager.INTERCEPT : 0;
            if (listener != null) {
                listener.onAppInterceptChanged(app, checked);
            }
        });
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CheckBox check;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            check = view.findViewById(R.id.cb_intercept);
        }
    }
}
