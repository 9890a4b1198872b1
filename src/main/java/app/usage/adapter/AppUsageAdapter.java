/*
 * Shows a usage summary as a list: a header with the total in minutes, then one row per app with
 * its rank, name, last-used clock time, used time and icon. Position 0 is the header, and
 * positions 1 to n map to usage.items[position - 1]. The usage field is assigned from outside and
 * the adapter does not notify itself, so the caller has to refresh the list after setting it.
 */
package app.usage.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fancyclean.security.battery.phonemaster.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import usagestats.AppUsageItem;
import usagestats.AppUsageSummary;

public final class AppUsageAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * Locale.US with HH:mm gives a 24-hour time such as 09:05, regardless of the device locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public final FragmentActivity activity;
    public AppUsageSummary usage;

    public AppUsageAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_app_usage_header, parent, false);
            return new HeaderViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_usage, parent, false);
        return new AppItemViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            // Milliseconds are cut to whole minutes by integer division, so 150000 ms shows 2. The
            // formatted string is parsed as HTML so that any markup in it renders.
            vh.summaryView.setText(Html.fromHtml(
                    activity.getString(R.string.title_time_spent_today, usage.totalUsedTime / (60 * 1000)))
            );
        } else {
            AppItemViewHolder vh = (AppItemViewHolder) holder;
            AppUsageItem item = (AppUsageItem) usage.items.get(position - 1);
            vh.bind(position, item);
        }
    }

    @Override
    public final int getItemCount() {
        // With no items the header is hidden too, so an empty summary shows an empty list rather
        // than a lone header.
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
     * Inner rather than static so that bind can reach the adapter's activity and time format.
     */
    public final class AppItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView timeStampView;
        public final TextView totalTimeView;

        public AppItemViewHolder(View itemView) {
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
            timeStampView.setText(activity.getString(R.string.text_last_used_time, timeFormat.format(usageAppItem.lastUsedTime)));

            final long totalTimes = usageAppItem.totalUsedTime;
            // Example: 90000 ms shows 1 min, while exactly 60000 ms is not bigger and shows 60
            // secs; 59999 ms shows 59 secs.
            if (totalTimes > (60 * 1000)) { // bigger than 1 min
                totalTimeView.setText(activity.getString(R.string.number_mins, totalTimes / (60 * 1000)));
            } else {
                totalTimeView.setText(activity.getString(R.string.number_secs, totalTimes / 1000));
            }

            final ImageView iv = this.iconView;
            // Glide is given the AppUsageItem itself as the model to load.
            Glide.with(iv.getContext()).load(usageAppItem).into(iv);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView summaryView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            summaryView = itemView.findViewById(R.id.tv_summary);
        }
    }
}
