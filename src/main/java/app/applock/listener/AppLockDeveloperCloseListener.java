/*
 * Click handler bound to a close control. It finishes the app lock developer activity it was
 * created with and changes nothing else.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.AppLockDeveloperActivity;

public final class AppLockDeveloperCloseListener implements View.OnClickListener {
    public final AppLockDeveloperActivity activity;

    public AppLockDeveloperCloseListener(AppLockDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int classInitMarker = AppLockDeveloperActivity.NONE;
        activity.finish();
    }
}
