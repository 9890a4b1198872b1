/*
 * Flattens threat groups into one RecyclerView list: setGroups drops empty groups, and
 * updateGroups rebuilds rows as each group followed by its threats. View type 0 is a header and 1
 * an item, chosen by the row's class; counting, typing and binding all read the same rows list.
 * Item buttons say Ignore for safety threats and Remove for others, and taps go to the listener
 * only when one is set.
 */
package threatlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.antivirus.model.SafetyThreatData;
import fancy.lib.antivirus.model.ThreatData;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan's findings as a list of group headers, each followed by its threats. Empty groups are
 * not shown.
 */
public class ThreatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onThreatItemClick(ThreatData threatData);

        void onThreatRemoveButtonClick(ThreatData threatData);

        void onSafetyThreatIgnoreButtonClick(ThreatData threatData);
    }

    public final Activity activity;
    public Listener listener;
    /**
     * Groups exactly as given, including empty ones.
     */
    public List<ThreatGroup> allGroups = new ArrayList<>();
    /**
     * Only the groups that have at least one threat, in their given order.
     */
    public List<ThreatGroup> shownGroups = new ArrayList<>();
    /** Flat rows: a ThreatGroup for a header, a ThreatData for an item. */
    public final List<Object> rows = new ArrayList<>();

    public ThreatListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setGroups(List<ThreatGroup> groups) {
        // A null argument becomes an empty list and leaves the adapter with no rows.
        this.allGroups = groups == null ? new ArrayList<>() : groups;
        this.shownGroups = new ArrayList<>();
        for (ThreatGroup group : this.allGroups) {
            // getItemCount is 0 for a null or empty threat list, so such groups get no header.
            if (group.getItemCount() != 0) {
                this.shownGroups.add(group);
            }
        }
        updateGroups(this.shownGroups);
    }

    public void updateGroups(List<ThreatGroup> groups) {
        // Cleared first, so repeated calls replace the rows rather than append to them.
        rows.clear();
        // E.g. group A with 2 threats and group B with 1 give rows [A, a1, a2, B, b1], with
        // headers at positions 0 and 3.
        for (ThreatGroup group : groups) {
            rows.add(group);
            rows.addAll(group.threats);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder picks the header or item layout from this value.
        return rows.get(position) instanceof ThreatGroup ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.list_item_threat_header : R.layout.list_item_threat, parent, false);
        // An empty anonymous holder is enough, since views are looked up by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object row = rows.get(position);
        if (row instanceof ThreatGroup) {
            ThreatGroup group = (ThreatGroup) row;
            ((TextView) view.findViewById(R.id.tv_title)).setText(group.title);
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(group.iconResId);
            // Headers stop here and get no click handlers.
            return;
        }
        ThreatData threat = (ThreatData) row;
        ((TextView) view.findViewById(R.id.tv_title)).setText(threat.title);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(threat.description);
        Button button = view.findViewById(R.id.btn_action);
        // Decided on every bind, so a recycled item view is relabelled and rewired for its new
        // threat.
        boolean safety = threat instanceof SafetyThreatData;
        button.setText(safety ? R.string.ignore : R.string.remove);
        // The listener is read at click time, so it may be set after binding.
        button.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (safety) {
                listener.onSafetyThreatIgnoreButtonClick(threat);
            } else {
                listener.onThreatRemoveButtonClick(threat);
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onThreatItemClick(threat);
            }
        });
    }
}
