/*
 * Recycler adapter for choosing apps to lock. Rows are drawn from shownApps, and each tap goes
 * through toggle, which flips that app's package name in selectedApps, rebinds the row and reports
 * the whole set to the listener. The filter matches the labels in apps against the query and
 * publishes the matches as the new shownApps. Selection is keyed by package name rather than by
 * row, so checks follow the app when the set of shown rows changes.
 */
package adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The apps that can be locked, each with a check box; the filter narrows the list by name.
 */
public class AddAppLockAdapter extends RecyclerView.Adapter<AddAppLockAdapter.AppViewHolder> {
    public final Activity activity;
    public List<LockableApp> apps = new ArrayList<>();
    public List<LockableApp> shownApps = new ArrayList<>();
    /**
     * Read by every bind to set its box, so a recycled or re-filtered row shows the state of the
     * app it now holds.
     */
    public final HashSet<String> selectedApps = new HashSet<>();
    public Listener listener;
    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence query) {
            List<LockableApp> matched = new ArrayList<>();
            for (LockableApp app : apps) {
                // A null or empty query keeps every app; otherwise the test is a case-insensitive
                // substring match, so the query "cam" keeps a label "Camera".
                if (query == null || query.length() == 0 || app.label.toLowerCase().contains(query.toString().toLowerCase())) {
                    matched.add(app);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matched;
            results.count = matched.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence query, FilterResults results) {
            // The matched list replaces shownApps wholesale and every row is redrawn, since all
            // positions may have shifted.
            shownApps = (List<LockableApp>) results.values;
            notifyDataSetChanged();
        }
    };

    public AddAppLockAdapter(Activity activity) {
        this.activity = activity;
    }

    public void submitApps(List<LockableApp> apps) {
        // Copies the list, so later changes to the caller's list don't alter the shown rows; no
        // change is signalled here, so the view updates only on a later notify.
        shownApps = new ArrayList<>(apps);
    }

    @Override
    public int getItemCount() {
        return shownApps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_applock, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        LockableApp app = shownApps.get(position);
        holder.nameView.setText(app.label);
        holder.checkBox.setChecked(selectedApps.contains(app.packageName));
        try {
            // An app that is no longer installed throws NameNotFoundException; the icon is then
            // cleared so a recycled row doesn't keep another app's icon.
            holder.iconView.setImageDrawable(activity.getPackageManager().getApplicationIcon(app.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
        }
    }

    public final void toggle(int position) {
        // getAdapterPosition gives -1 while a row's position is pending, so such taps and stale
        // positions past the end are dropped.
        if (position < 0 || position >= shownApps.size()) {
            return;
        }
        String packageName = shownApps.get(position).packageName;
        // remove returns false when the name was absent, which makes the pair a flip: checked
        // becomes unchecked and the reverse.
        if (!selectedApps.remove(packageName)) {
            selectedApps.add(packageName);
        }
        notifyItemChanged(position);
        if (listener != null) {
            // The listener receives the live set itself, not a copy, so it reflects every later
            // change too.
            listener.onSelectionChanged(selectedApps);
        }
    }

    public interface Listener {
        void onSelectionChanged(Set<String> selectedApps);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView nameView;
        public final CheckBox checkBox;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_app_name);
            checkBox = itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            toggle(getAdapterPosition());
        }
    }
}
