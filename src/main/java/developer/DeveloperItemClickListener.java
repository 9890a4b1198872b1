/*
 * Handles taps in the app-lock debug list, acting on one item id and ignoring all others.
 */
package developer;

import android.widget.Toast;

import app.core.ActionRunnable;

import fancy.lib.applock.ui.activity.AppLockDeveloperActivity;

import thinkitem.ThinkItem;

/**
 * The app-lock debug screen's items: "Reset" (id 1) clears the locked apps.
 */
public final class DeveloperItemClickListener implements ThinkItem.ItemClickListener {
    public final AppLockDeveloperActivity activity;

    public DeveloperItemClickListener(AppLockDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int id) {
        if (id == 1) {
            // The reset runs on a new thread, so the toast appears at once, without waiting for
            // the reset to finish.
            new Thread(new ActionRunnable(activity, 2)).start();
            Toast.makeText(activity, "Reset", Toast.LENGTH_SHORT).show();
        }
    }
}
