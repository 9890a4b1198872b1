/*
 * Recycler adapter for the init-engine screen that binds each NotificationAction in items to a row
 * with a title and a value. A row's enabled flag picks what shows on the right: the spinner while
 * enabled, the value text otherwise.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.NotificationAction;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the init-engine screen: a title and a value. A row that is still enabled shows a spinner
 * in place of its value.
 */
public class InitEngineAdapter extends RecyclerView.Adapter<InitEngineAdapter.ViewHolder> {
    /**
     * Made once from the constructor's context and reused for every row.
     */
    public final LayoutInflater inflater;
    /**
     * Raw list; each element is cast to NotificationAction when bound.
     */
    public List items = new ArrayList<>();

    public InitEngineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_init_engine, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationAction item = (NotificationAction) items.get(position);
        holder.title.setText(item.title);
        holder.value.setText(item.text);
        // The two visibilities are set opposite, so exactly one of spinner and value shows, and
        // GONE lets the shown one take the freed space.
        holder.progress.setVisibility(item.enabled ? View.VISIBLE : View.GONE);
        holder.value.setVisibility(item.enabled ? View.GONE : View.VISIBLE);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView value;
        public final ProgressBar progress;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            value = view.findViewById(R.id.tv_value);
            progress = view.findViewById(R.id.pb_working);
        }
    }
}
