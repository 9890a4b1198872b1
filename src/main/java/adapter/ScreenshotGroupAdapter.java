/*
 * Grouped recycler adapter for screenshots by day. setGroups replaces the groups in place,
 * rebuilds the flat screenshots list and reports the selection; headers show the day's title,
 * total size and a box, children a thumbnail and a box. Selection lives in each group's
 * selectedItems: a child box click flips one entry there and redraws its header, and each change
 * is passed to the screen through listener. getSelectedScreenshots gathers the selected entries
 * group by group.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ui.WidgetDeleteClickListener;
import app.widget.ui.WidgetSelectClickListener;

import com.bumptech.glide.Glide;

import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;

import fancyclean.security.battery.phonemaster.R;

import grouplist.GroupedListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.ScreenshotGroup;

import utils.SizeFormatter;

/**
 * The screenshots by day: the header's box selects the whole day, a child's box one screenshot,
 * and a tap on a screenshot previews it.
 */
public final class ScreenshotGroupAdapter extends GroupedListAdapter<ScreenshotGroup> {
    /** Every screenshot of the list, in row order. */
    public final List<Screenshot> screenshots = new ArrayList<>();
    /**
     * While null, selection changes are not reported anywhere.
     */
    public OnScreenshotClickListener listener;

    /** Hands row taps and selection changes to the screen. */
    public static final class OnScreenshotClickListener {
        public final ScreenshotMainActivity this$0;

        public OnScreenshotClickListener(ScreenshotMainActivity activity) {
            this.this$0 = activity;
        }
    }

    public void setGroups(List<ScreenshotGroup> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        // Rebuilt from the new groups so it stays in step with them: groups of 3 and 2 screenshots
        // give 5 entries.
        screenshots.clear();
        for (ScreenshotGroup group : newGroups) {
            screenshots.addAll(group.items);
        }
        notifyDataSetChanged();
        onSelectionChanged();
    }

    public List<Screenshot> getSelectedScreenshots() {
        List<Screenshot> selected = new ArrayList<>();
        for (ScreenshotGroup group : groups) {
            selected.addAll(group.selectedItems);
        }
        return selected;
    }

    public void onSelectionChanged() {
        if (listener != null) {
            listener.this$0.onSelectionChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new GroupViewHolder(this, inflater.inflate(R.layout.list_item_screenshot_group, parent, false));
        }
        return new ChildViewHolder(this, inflater.inflate(R.layout.list_item_similar_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPosition itemPosition = getPosition(position);
        ScreenshotGroup group = groups.get(itemPosition.groupIndex);
        // The row kind is read from the holder class, which onCreateViewHolder picked from the
        // view type.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.title.setText(group.title);
            // Summed afresh on every header bind, so the shown size follows the group's current
            // items.
            long total = 0L;
            for (Screenshot screenshot : group.items) {
                total += screenshot.size;
            }
            groupHolder.size.setText(SizeFormatter.formatSize(1, total));
            // The header is checked only when the selection count reaches the item count, e.g. 3
            // of 3; 2 of 3 leaves it unchecked.
            groupHolder.checkBox.setChecked(group.selectedItems.size() >= group.items.size());
            return;
        }
        ChildViewHolder childHolder = (ChildViewHolder) holder;
        Screenshot screenshot = group.items.get(itemPosition.childIndex);
        Glide.with(holder.itemView.getContext()).load(new File(screenshot.path)).into(childHolder.image);
        childHolder.checkBox.setChecked(group.selectedItems.contains(screenshot));
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ScreenshotGroupAdapter this$0;
        public final TextView title;
        public final TextView size;
        public final CheckBox checkBox;

        public GroupViewHolder(ScreenshotGroupAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            title = view.findViewById(R.id.tv_title);
            size = view.findViewById(R.id.tv_size);
            checkBox = view.findViewById(R.id.cb_select);
            // Only the header's box reacts to clicks, through WidgetSelectClickListener; the
            // header row itself gets no click handler.
            checkBox.setOnClickListener(new WidgetSelectClickListener(this, 1));
        }
    }

    public static final class ChildViewHolder extends RecyclerView.ViewHolder {
        public final ScreenshotGroupAdapter this$0;
        public final ImageView image;
        public final CheckBox checkBox;

        public ChildViewHolder(ScreenshotGroupAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            image = view.findViewById(R.id.iv_image);
            checkBox = view.findViewById(R.id.cb_select);
            image.setOnClickListener(new WidgetDeleteClickListener(this, 1));
            // A CheckBox toggles its own look on click, so this handler only brings the group's
            // selection in line and refreshes the header.
            checkBox.setOnClickListener(v -> {
                ItemPosition position = this$0.getPosition(getBindingAdapterPosition());
                ScreenshotGroup group = this$0.groups.get(position.groupIndex);
                Screenshot screenshot = group.items.get(position.childIndex);
                // A failed remove means the screenshot was unselected, so it is added; one click
                // always flips it.
                if (!group.selectedItems.remove(screenshot)) {
                    group.selectedItems.add(screenshot);
                }
                // A group's header sits just before its children, so position minus childIndex
                // minus 1 is the header row: child 2 at row 8 gives row 5, whose box then shows
                // whether all are checked.
                this$0.notifyItemChanged(getBindingAdapterPosition() - position.childIndex - 1, 1);
                this$0.onSelectionChanged();
            });
        }
    }
}
