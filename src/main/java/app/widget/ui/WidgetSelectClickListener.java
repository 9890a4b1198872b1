/*
 * Click handler whose behavior is chosen by type. Type 0 runs a SelectClickWidgetGuideStep, built
 * with the value 3, on the widget function activity. Any other type treats the target as a group
 * header holder in a ScreenshotGroupAdapter and toggles selection of the whole group.
 */
package app.widget.ui;

import adapter.ScreenshotGroupAdapter;

import android.view.View;

import com.applovin.impl.SelectClickWidgetGuideStep;

import fancy.lib.widget.activity.WidgetFunctionActivity;

import grouplist.GroupedListAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import model.ScreenshotGroup;

public final class WidgetSelectClickListener implements View.OnClickListener{

    public final int type;
    public final Object target;

    public WidgetSelectClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                WidgetFunctionActivity activity = (WidgetFunctionActivity) target;
                int j = WidgetFunctionActivity.sFlag;
                activity.runAction(new SelectClickWidgetGuideStep(activity, 3));
                return;
            }
            default: {
                ScreenshotGroupAdapter.GroupViewHolder holder = (ScreenshotGroupAdapter.GroupViewHolder) target;
                ScreenshotGroupAdapter b = holder.this$0;
                int adapterPosition = holder.getBindingAdapterPosition();
                // The header row, when present, is subtracted first. For example, binding position
                // 5 is resolved as 4.
                GroupedListAdapter.ItemPosition itemPosition = GroupedListAdapter.Positions.resolve(adapterPosition - (b.hasHeader() ? 1 : 0), b.groups);
                ScreenshotGroup group2 = (ScreenshotGroup) b.getGroup(itemPosition.groupIndex);
                if (group2 != null) {
                    ArrayList itemzz = group2.items;
                    HashSet collection = group2.selectedItems;
                    // A set at least as large as the group's items counts as fully selected and is
                    // cleared; otherwise every item is added. For example, 3 of 5 selected becomes
                    // 5, and 5 of 5 becomes none.
                    if (collection.size() >=  itemzz.size()) {
                        collection.clear();
                    } else {
                        collection.addAll(itemzz);
                    }
                    // Refreshes the header row and every child row after it with payload 1. For
                    // example, a header at position 10 with 4 items refreshes rows 10 to 14.
                    b.notifyItemRangeChanged(adapterPosition, itemzz.size() + 1, 1);
                    // Notified after the row refresh, so listeners see the updated selected set.
                    b.onSelectionChanged();
                }
                return;
            }
        }
    }
}
