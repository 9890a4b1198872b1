/*
 * Binds each row of a BreakInAlertCursorHolder to a report cell by moving the cursor to the row's
 * position and reading its id, photo path, timestamp and app name. A selection map from report id
 * to photo path is kept across binds. Each check box toggles an entry in it, and the whole map
 * goes to the selection callback after every change. Setting a new holder closes the old cursor
 * and clears the selection.
 */
package applockadapter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import applockdata.BreakInAlertCursorHolder;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;
import fancy.lib.applock.ui.activity.BreakInAlertSelectionCallback;

import fancyclean.security.battery.phonemaster.R;

import java.util.HashMap;

/**
 * The break-in reports, newest first: photo, time and the app it happened in, with a check box.
 * A tap on the photo opens the report.
 */
public class BreakInAlertAdapter extends RecyclerView.Adapter<BreakInAlertAdapter.ReportViewHolder> {
    /**
     * Keyed by report id, so a check survives view recycling; the path is stored with it, so
     * whoever gets the map has each selected photo's file without the cursor.
     */
    public final HashMap<Long, String> selectedItems = new HashMap<>();
    public BreakInAlertCursorHolder cursorHolder;
    public BreakInAlertSelectionCallback selectionCallback;

    public void setCursorHolder(BreakInAlertCursorHolder holder) {
        // Passing the same holder again keeps its cursor open; only a different holder closes the
        // old one.
        if (cursorHolder != null && cursorHolder != holder) {
            cursorHolder.close();
        }
        cursorHolder = holder;
        // Ids from the old cursor may not exist in the new one, so the selection starts empty.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursorHolder == null ? 0 : cursorHolder.getCount();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_break_in_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        // The cursor is shared by all rows, so id and path are read into locals now; the listeners
        // below capture those locals, not the cursor position.
        cursorHolder.moveToPosition(position);
        long id = cursorHolder.getId();
        String path = cursorHolder.getPath();
        // decodeFile returns null for a missing or unreadable file, which leaves the cell with no
        // image.
        holder.photoView.setImageBitmap(BitmapFactory.decodeFile(path));
        holder.timeView.setText(DateUtils.formatDateTime(holder.itemView.getContext(), cursorHolder.getTimestamp(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        holder.resourceView.setText(cursorHolder.getResource());
        holder.checkBox.setChecked(selectedItems.containsKey(id));
        holder.checkBox.setOnClickListener(v -> {
            // remove returns null when the id was not selected, so one call toggles: a selected id
            // is dropped, and any other is added with its path.
            if (selectedItems.remove(id) == null) {
                selectedItems.put(id, path);
            }
            if (selectionCallback != null) {
                // The callback gets the live map, so later taps change what it holds.
                selectionCallback.onSelectionChanged(selectedItems);
            }
        });
        holder.photoView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), BreakInAlertDetailActivity.class);
            // The detail screen receives the report through the report_id and photo_path extras.
            intent.putExtra("report_id", id);
            intent.putExtra("photo_path", path);
            v.getContext().startActivity(intent);
        });
    }

    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;
        public final TextView timeView;
        public final TextView resourceView;
        public final CheckBox checkBox;

        public ReportViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            timeView = itemView.findViewById(R.id.tv_time);
            resourceView = itemView.findViewById(R.id.tv_app_name);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
