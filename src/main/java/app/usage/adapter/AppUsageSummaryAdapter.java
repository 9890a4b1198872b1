/*
 * Shows a usage summary as a header with the total time, followed by one row per app, using the
 * same header and row layouts as AppUsageAdapter. Position 0 is the header, and positions 1 to n
 * map to usage.items[position - 1]. Durations go through TimeFormatter.formatDuration rather than
 * fixed minutes or seconds, and the last-used time is hidden.
 */
package app.usage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.TimeFormatter;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.c_2;

import fancyclean.security.battery.phonemaster.R;

import usagestats.AppUsageItem;
import usagestats.AppUsageSummary;

public final class AppUsageSummaryAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * Assigned from outside; nothing here calls notifyDataSetChanged, so the caller has to after
     * changing it.
     */
    public AppUsageSummary usage;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Views for both types are created by c_2.a from the parent and the layout id.
            View v = c_2.a(parent, R.layout.view_app_usage_header, parent, false);
            return new SummaryHeaderViewHolder(v);
        }
        View v = c_2.a(parent, R.layout.list_item_app_usage, parent, false);
        return new SummaryItemViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            SummaryHeaderViewHolder vh = (SummaryHeaderViewHolder) holder;
            TextView summaryView = vh.summaryView;
            summaryView.setText(TimeFormatter.formatDuration(summaryView.getContext(), usage.totalUsedTime));
        } else {
            SummaryItemViewHolder vh = (SummaryItemViewHolder) holder;
            AppUsageItem item = (AppUsageItem) usage.items.get(position - 1);
            vh.bind(position, item);
        }
    }

    @Override
    public final int getItemCount() {
        // No items means no rows at all, not a lone header.
        if (usage == null || usage.items.isEmpty()) {
            return 0;
        }
        return usage.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * Static, unlike AppUsageAdapter's row holder, because bind needs only its own views and their
     * context.
     */
    public static final class SummaryItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView timeStampView;
        public final TextView totalTimeView;

        public SummaryItemViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_number);
            iconView = itemView.findViewById(com.ironsource.adqualitysdk.sdk.R.id.iv_app_icon);
            nameView = itemView.findViewById(com.ironsource.adqualitysdk.sdk.R.id.tv_app_name);
            timeStampView = itemView.findViewById(R.id.tv_last_used_time_stamp);
            totalTimeView = itemView.findViewById(R.id.tv_total_used_time);
        }

        public void bind(int position, AppUsageItem usageAppItem) {
            // The number shown is the adapter position, so the first app is numbered 1.
            numberView.setText(String.valueOf(position));
            nameView.setText(usageAppItem.appName);
            // Hidden on every bind because the shared row layout has a last-used field that this
            // list does not fill.
            timeStampView.setVisibility(View.GONE);

            final TextView totalTimeView = this.totalTimeView;
            totalTimeView.setText(TimeFormatter.formatDuration(totalTimeView.getContext(), usageAppItem.totalUsedTime));

            final ImageView iv = this.iconView;
            // Glide loads the icon with the AppUsageItem itself as the model.
            Glide.with(iv.getContext()).load(usageAppItem).into(iv);
        }
    }

    public static final class SummaryHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView summaryView;

        public SummaryHeaderViewHolder(View itemView) {
            super(itemView);
            summaryView = itemView.findViewById(R.id.tv_summary);
        }
    }
}
