package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The permissions of one app on the app permissions screen, one row each. Sort type 0 lists the
 * granted ones first; sort type 1 lists them by name.
 */
public class PermissionsAdapter extends RecyclerView.Adapter<PermissionsAdapter.ViewHolder> {
    public List<PermissionItem> items = new ArrayList<>();

    /** Shows the given items, granted ones first when grantedFirst is set. */
    public void setItems(List<PermissionItem> newItems, boolean grantedFirst) {
        ArrayList<PermissionItem> list = new ArrayList<>(newItems);
        if (grantedFirst) {
            Collections.sort(list, (a, b) -> Boolean.compare(b.granted, a.granted));
        }
        items = list;
    }

    /** Orders the items by permission name. */
    public void sortItems() {
        Collections.sort(items, Comparator.comparing(item -> item.name));
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setPadding(32, 24, 32, 24);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PermissionItem item = items.get(position);
        ((TextView) holder.itemView).setText((item.granted ? "\u2713 " : "\u2717 ") + item.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One permission that the app asks for. */
    public static class PermissionItem {
        public final String name;
        public final boolean granted;

        public PermissionItem(String name, boolean granted) {
            this.name = name;
            this.granted = granted;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
