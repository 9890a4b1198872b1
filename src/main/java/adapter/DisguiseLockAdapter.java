/*
 * Recycler adapter listing locked apps with label, icon and a box checked from each app's selected
 * flag. It never changes that flag itself: a row tap only hands the bound app to
 * itemClickListener, which is left to update the state and refresh the list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import disguise.DisguiseItemClickListener;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import lockedappinfo.AppPackageItem;
import lockedappinfo.LockedAppInfo;

/**
 * The locked apps, each checked when it has the disguise lock.
 */
public class DisguiseLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LockedAppInfo> apps = new ArrayList<>();
    public DisguiseItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return apps == null ? 0 : apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_applock, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LockedAppInfo app = apps.get(position);
        View view = holder.itemView;
        AppPackageItem item = new AppPackageItem(app.packageName);
        // The label is loaded afresh from the package name on every bind.
        item.loadLabel(view.getContext());
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(item.label);
        ImageView iconView = view.findViewById(R.id.iv_app_icon);
        try {
            iconView.setImageDrawable(view.getContext().getPackageManager().getApplicationIcon(app.packageName));
        } catch (Exception e) {
            iconView.setImageDrawable(null);
        }
        ((CheckBox) view.findViewById(R.id.cb_select)).setChecked(app.selected);
        // The click handler is set again on each bind, so a recycled row reports the app it now
        // shows; with no listener the tap does nothing.
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(app);
            }
        });
    }
}
