/*
 * Grid adapter for the first app-lock screen: each cell shows an app's label and icon, plus a
 * check mark only while checkable is on and the app is in selectedPackages. A cell tap goes
 * through toggle, which flips membership, redraws that cell and fires onChangedListener. With
 * checkable off, taps change nothing and no marks show.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.applock.ui.activity.InitAppLockActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashSet;

import lockedappinfo.AppPackageItem;
import ui.selection.SelectableAdapter;

/**
 * The grid of apps on the first app-lock screen; a tap selects or deselects an app.
 */
public class InitAppLockAdapter extends RecyclerView.Adapter<InitAppLockAdapter.AppViewHolder> {
    public InitAppLockActivity activity;
    public ArrayList<AppPackageItem> apps = new ArrayList<>();
    public HashSet<AppPackageItem> selectedPackages = new HashSet<>();
    public boolean checkable;
    public InitAppLockActivity.AdapterCallback callback;
    public SelectableAdapter.OnChangedListener onChangedListener;

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the package name's hash, so an app gets the same id wherever it sits in the
        // list.
        return apps.get(position).packageName.hashCode();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_init_applock, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppPackageItem app = apps.get(position);
        holder.nameView.setText(app.label);
        try {
            holder.iconView.setImageDrawable(activity.getPackageManager().getApplicationIcon(app.packageName));
        } catch (Exception e) {
            holder.iconView.setImageDrawable(null);
        }
        // INVISIBLE rather than GONE keeps the mark's space, so the cell layout doesn't shift when
        // it toggles.
        holder.checkView.setVisibility(checkable && selectedPackages.contains(app) ? View.VISIBLE : View.INVISIBLE);
    }

    public final void toggle(int position) {
        // A pending position (-1) or a stale one past the end is ignored, as is every tap while
        // selection is off.
        if (!checkable || position < 0 || position >= apps.size()) {
            return;
        }
        AppPackageItem app = apps.get(position);
        // Membership follows AppPackageItem's equality; a failed remove means the app was absent,
        // so it is added instead.
        if (!selectedPackages.remove(app)) {
            selectedPackages.add(app);
        }
        notifyItemChanged(position);
        if (onChangedListener != null) {
            onChangedListener.onChanged();
        }
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView nameView;
        public final ImageView checkView;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_app_name);
            checkView = itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            toggle(getAdapterPosition());
        }
    }
}
