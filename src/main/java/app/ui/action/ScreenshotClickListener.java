/*
 * Click listener that acts on the given activity, chosen by actionId. Action 0 finishes a
 * PermissionManagerMainActivity. Any other value toggles select-all on the screenshot screen. The
 * checkbox's current state decides the direction: a checked box clears every group's selection,
 * and an unchecked box selects every item in every group. Both paths then redraw all rows with
 * payload 1 and notify the adapter that the selection changed. The activity must match the type
 * its actionId expects, or the cast throws.
 */
package app.ui.action;

import android.view.View;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;

import adapter.ScreenshotGroupAdapter;

import model.ScreenshotGroup;

public final class ScreenshotClickListener implements View.OnClickListener {

    public final AppBaseActivity activity;
    public final int actionId;

    public ScreenshotClickListener(AppBaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (this.actionId) {
            case 0:
                PermissionManagerMainActivity activity = (PermissionManagerMainActivity)this.activity;
                activity.finish();
                break;

            default:
                ScreenshotMainActivity screenshotActivity = (ScreenshotMainActivity)this.activity;
                // The state is read before it changes, so checked means everything is currently
                // selected and this click deselects.
                if (screenshotActivity.selectAllCheckBox.checked) {
                    // Deselect everything.
                    ScreenshotGroupAdapter adapter = screenshotActivity.adapter;
                    int size = adapter.groups.size();
                    for (int i = 0; i < size; i++) {
                        ((ScreenshotGroup) adapter.getGroup(i)).selectedItems.clear();
                    }
                    // Passing a payload lets rows rebind partially instead of being recreated; the
                    // range covers every adapter item, not just the groups.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                    // Called after the data change so anything depending on the selection sees the
                    // new state.
                    adapter.onSelectionChanged();
                } else {
                    // Select everything.
                    ScreenshotGroupAdapter adapter = screenshotActivity.adapter;
                    int size = adapter.groups.size();
                    for (int i = 0; i < size; i++) {
                        ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(i);
                        // Copies each group's full item list into its selection.
                        group.selectedItems.addAll(group.items);
                    }
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                    adapter.onSelectionChanged();
                }
                break;

        }
    }
}
