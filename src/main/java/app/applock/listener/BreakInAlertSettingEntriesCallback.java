/*
 * Receives clicks on the break-in alert settings list. For the item with id 201, it shows the
 * dialog for choosing how many wrong entries are allowed; every other id is ignored.
 */
package app.applock.listener;

import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;

import thinkitem.ThinkItem;

public final class BreakInAlertSettingEntriesCallback implements ThinkItem.ItemClickListener {
    public final BreakInAlertSettingActivity activity;

    public BreakInAlertSettingEntriesCallback(BreakInAlertSettingActivity breakInAlertSettingActivity) {
        this.activity = breakInAlertSettingActivity;
    }

    @Override
    public final void onItemClick(int position, int id) {
        // The position argument is never read; only the item id decides the action.
        switch (id) {
            case 201:
                new BreakInAlertSettingActivity.EntriesCountDialogFragment().showSafely(this.activity, "ChooseEntriesAllowedCountDialogFragment");
                return;
            default:
                return;
        }
    }
}
