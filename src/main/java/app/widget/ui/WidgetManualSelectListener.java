/*
 * Click handler that either finishes the manual guide activity (type 0) or, for any other type,
 * toggles selection of one recycle-bin screenshot. For the toggle, it maps the holder's adapter
 * position through the adapter's group helper to a group and child index. It flips that item's
 * membership in the group's selected set, then refreshes the item row and the row just before the
 * group's first child. Finally it tells the adapter the selection changed.
 */
package app.widget.ui;

import adapter.RecycleBinAdapter;

import android.app.Activity;
import android.view.View;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.widget.activity.WidgetManualGuideActivity;

import grouping.ChildPosition;

import java.util.HashSet;

import model.RecycleBinScreenshotGroup;

public final class WidgetManualSelectListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WidgetManualSelectListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch(type){
            case 0: {
                Activity activity = (WidgetManualGuideActivity) target;
                int i = WidgetManualGuideActivity.sFlag;
                activity.finish();
                return;
            }
            default: {
                RecycleBinAdapter.ItemViewHolder holder = (RecycleBinAdapter.ItemViewHolder) target;
                RecycleBinAdapter f = holder.this$0;
                int adapterPosition = holder.getBindingAdapterPosition();
                // The group helper turns the flat adapter position into a group index and a child
                // index within that group.
                final ChildPosition itemPosition = f.groupHelper.getChildPosition(adapterPosition);
                RecycleBinScreenshotGroup itemGroup = (RecycleBinScreenshotGroup) f.groupHelper.groups.get(itemPosition.groupIndex);
                if (itemGroup != null) {
                    HashSet collection = itemGroup.selectedItems;
                    RecycleBinScreenshot recycleBinScreenshot = itemGroup.items.get(itemPosition.childIndex);
                    if (recycleBinScreenshot != null) {
                        // Toggle: a screenshot that is not selected is added, and a selected one
                        // is removed.
                        if (!collection.contains(recycleBinScreenshot)) {
                            collection.add(recycleBinScreenshot);
                        } else {
                            collection.remove(recycleBinScreenshot);
                        }
                        // Both refreshes pass 1 as the change payload.
                        f.notifyItemChanged(adapterPosition, 1);
                        // adapterPosition minus childIndex is the group's first child row, and one
                        // less is the row before it. For example, position 7 with child index 2
                        // refreshes row 4.
                        f.notifyItemChanged(adapterPosition - itemPosition.childIndex - 1, 1);
                        // Runs after both rows are refreshed, so the selected set already reflects
                        // the toggle.
                        f.onSelectionChanged();
                    }
                }
                return;
            }
        }
    }
}
