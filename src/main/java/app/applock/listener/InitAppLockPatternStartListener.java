/*
 * Starts lock pattern setup from the initial app lock screen. It stores the adapter's selected
 * package set in the shared data holder under a fixed key and opens the pattern activity. It then
 * finishes the current screen, so going back does not return to it.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import fancy.lib.applock.ui.activity.InitAppLockActivity;
import fancy.lib.applock.ui.activity.InitLockPatternActivity;

import java.util.HashSet;

import holder.DataHolder;

public final class InitAppLockPatternStartListener implements View.OnClickListener {
    public final InitAppLockActivity activity;

    public InitAppLockPatternStartListener(InitAppLockActivity initAppLockActivity) {
        this.activity = initAppLockActivity;
    }

    @Override
    public final void onClick(View view) {
        HashSet selectedApps = this.activity.appsAdapter.selectedPackages;
        Intent intent = new Intent(this.activity, InitLockPatternActivity.class);
        // Hands the selected apps over to the pattern setup screen.
        DataHolder.getInstance().put(selectedApps, "init_applock_pattern://selected_apps");
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
