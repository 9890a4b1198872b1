/*
 * Grouped recycler adapter for the screenshot recycle bin: header rows show each group's days
 * left, child rows a thumbnail and a box bound to that group's selectedItems. setGroups swaps in
 * new data and then fires selectionListener, and getSelectedItems gathers every group's selection
 * in group order. groupHelper works on the same groups list the adapter draws from.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ui.WidgetManualSelectListener;

import com.bumptech.glide.Glide;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;

import fancyclean.security.battery.phonemaster.R;

import grouping.GroupHelper;

import grouplist.GroupedListAdapter;

import java.util.ArrayList;
import java.util.List;

import model.RecycleBinScreenshotGroup;

/** The binned screenshots by days left; a tap on a row checks or unchecks it. */
public final class RecycleBinAdapter extends GroupedListAdapter<RecycleBinScreenshotGroup> {
    /**
     * Built over the inherited groups list itself; field initialisers run after the superclass
     * constructor, so that list already exists here.
     */
    public final GroupHelper groupHelper = new GroupHelper(groups);
    /** Told after the checks change. */
    public Runnable selectionListener;

    public void setGroups(List<RecycleBinScreenshotGroup> newGroups) {
        // Cleared and refilled in place rather than replaced, so groupHelper keeps seeing the
        // current data.
        groups.clear();
        groups.addAll(newGroups);
        notifyDataSetChanged();
        // Fires after the new data is in, so the listener reads the selection of the new groups,
        // for example none when the list is empty.
        onSelectionChanged();
    }

    public List<RecycleBinScreenshot> getSelectedItems() {
        List<RecycleBinScreenshot> selected = new ArrayList<>();
        for (RecycleBinScreenshotGroup group : groups) {
            selected.addAll(group.selectedItems);
        }
        return selected;
    }

    public void onSelectionChanged() {
        if (selectionListener != null) {
            selectionListener.run();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }
        return new ItemViewHolder(this, inflater.inflate(R.layout.list_item_similar_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPosition itemPosition = getPosition(position);
        RecycleBinScreenshotGroup group = groups.get(itemPosition.groupIndex);
        // getPosition marks a header with a negative childIndex; headers use the plain text layout
        // chosen in onCreateViewHolder.
        if (itemPosition.childIndex < 0) {
            ((TextView) holder.itemView).setText(holder.itemView.getContext().getString(R.string.days_left, group.daysLeft));
            return;
        }
        RecycleBinScreenshot screenshot = group.items.get(itemPosition.childIndex);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Glide.with(holder.itemView.getContext()).load(screenshot.file).into(itemHolder.image);
        // The box is set on every bind so a recycled row doesn't carry another screenshot's check.
        itemHolder.checkBox.setChecked(group.selectedItems.contains(screenshot));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RecycleBinAdapter this$0;
        public final ImageView image;
        public final CheckBox checkBox;

        public ItemViewHolder(RecycleBinAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            image = view.findViewById(R.id.iv_image);
            checkBox = view.findViewById(R.id.cb_select);
            // One listener instance serves both the row and its box, so a tap on either has the
            // same effect.
            WidgetManualSelectListener listener = new WidgetManualSelectListener(this, 1);
            view.setOnClickListener(listener);
            checkBox.setOnClickListener(listener);
        }
    }
}
