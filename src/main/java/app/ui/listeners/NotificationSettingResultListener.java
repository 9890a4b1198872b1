/*
 * Item click listener for NotificationSettingActivity that reacts to a single item id.
 */
package app.ui.listeners;

import android.content.Intent;

import thinkitem.ThinkItem;

import fancy.lib.main.ui.activity.NotificationSettingActivity;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;

// Opens the toolbar settings when item 99 is clicked.
public final class NotificationSettingResultListener implements ThinkItem.ItemClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingResultListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, int itemId) {
        int unusedIntValue = NotificationSettingActivity.unusedIntValue;
        // The position is not used; only itemId 99 opens the toolbar settings, and every other id
        // returns.
        if (itemId != 99) {
            return;
        }
        NotificationSettingActivity ctx = this.activity;
        Intent toolbarIntent = new Intent(ctx, ToolbarSettingActivity.class);
        ctx.startActivity(toolbarIntent);
    }
}
