/*
 * Long press that ends the disguise lock guide. If the guide's shouldOpenDisguiseLockAfterDone
 * flag is set, it opens the disguise lock screen and may show a toast. In every case it records in
 * the app_lock preferences that the guide was shown, then finishes the guide.
 */
package app.applock.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;

import fancyclean.security.battery.phonemaster.R;

public final class DisguiseLockGuideLongClickListener implements View.OnLongClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideLongClickListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.activity.shouldOpenDisguiseLockAfterDone) {
            this.activity.startActivity(new Intent(this.activity, DisguiseLockActivity.class));
            SharedPreferences guidePreferences = this.activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // The toast appears when no preferences object is returned or when the break-in alert
            // permission guide flag is not yet true. That flag reads as false when it is absent.
            if (guidePreferences == null || !guidePreferences.getBoolean("has_shown_break_in_alert_permission_guide", false)) {
                Toast.makeText(this.activity, this.activity.getString(R.string.toast_disguise_lock_enabled, new Object[]{this.activity.getString(R.string.title_disguise)}), Toast.LENGTH_SHORT).show();
            }
        }
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            // Written after the optional launch, so the flag is saved whether or not the disguise
            // lock screen was opened. apply stores it asynchronously.
            edit.putBoolean("shown_disguise_lock_guide", true);
            edit.apply();
        }
        this.activity.finish();
        // Returning true consumes the long press.
        return true;
    }
}
