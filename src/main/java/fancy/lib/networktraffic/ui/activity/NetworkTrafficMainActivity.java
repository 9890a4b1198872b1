/*
 * Lists installed apps by their network traffic since boot. onCreate sets up a RecyclerView with a
 * scroll listener that is given this activity and the layout manager. It then builds the list
 * synchronously through loadAppTraffic and hands it to TrafficAdapter, which shows each entry as
 * one padded text row. The scroll indicator view starts hidden.
 */
package fancy.lib.networktraffic.ui.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.activity.ThinkActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import networktraffic.NetworkTrafficScrollListener;

/**
 * The network traffic screen: the apps' traffic since boot (received and sent bytes of each app's
 * uid), most first, with an indicator shown while the list is scrolled from its top.
 */
public class NetworkTrafficMainActivity extends ThinkActivity {
    public final TrafficAdapter adapter = new TrafficAdapter();
    public View scrollIndicatorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_traffic_main);
        setTitle(R.string.title_network_traffic);
        scrollIndicatorView = findViewById(R.id.v_scroll_indicator);
        RecyclerView recyclerView = findViewById(R.id.rv_traffic);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new NetworkTrafficScrollListener(this, layoutManager));
        // The list is loaded on the main thread during onCreate, so it reflects the counters at
        // the moment the screen opens and is not refreshed afterwards.
        adapter.setEntries(loadAppTraffic());
        // The indicator starts hidden because a freshly created list is at its top.
        scrollIndicatorView.setVisibility(View.GONE);
    }

    /** Each installed app with traffic, as its label and its uid's received plus sent bytes, most first. */
    public List<AppTraffic> loadAppTraffic() {
        PackageManager packageManager = getPackageManager();
        List<AppTraffic> entries = new ArrayList<>();
        // Passing flag 0 requests basic information for every installed app; apps that share a uid
        // each get that uid's full total.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // TrafficStats returns a negative value when a count is unsupported, so each side is
            // clamped at 0. For example, rx of -1 and tx of 500 give 500 instead of 499.
            long bytes = Math.max(0, TrafficStats.getUidRxBytes(info.uid)) + Math.max(0, TrafficStats.getUidTxBytes(info.uid));
            if (bytes > 0) {
                entries.add(new AppTraffic(String.valueOf(info.loadLabel(packageManager)), bytes));
            }
        }
        // Comparing b to a sorts the list in descending order. Long.compare avoids the overflow
        // that subtracting two large byte counts could cause.
        entries.sort((a, b) -> Long.compare(b.bytes, a.bytes));
        return entries;
    }

    public static final class AppTraffic {
        public final String label;
        public final long bytes;

        public AppTraffic(String label, long bytes) {
            this.label = label;
            this.bytes = bytes;
        }
    }

    public static final class TrafficAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<AppTraffic> entries = new ArrayList<>();

        public void setEntries(List<AppTraffic> list) {
            // The adapter keeps its own copy of the list, and notifyDataSetChanged rebinds every
            // row because no per-item changes are tracked.
            entries.clear();
            entries.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // 16 dp is converted to pixels with the display density, for example 44 px at density
            // 2.75, giving 44 px on the sides and 22 px above and below.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AppTraffic entry = entries.get(position);
            TextView textView = (TextView) holder.itemView;
            // The size is formatted with the platform Formatter, which picks the unit and locale
            // form, and is separated from the label by two spaces.
            textView.setText(entry.label + "  " + Formatter.formatFileSize(textView.getContext(), entry.bytes));
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
