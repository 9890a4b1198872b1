/*
 * Two unrelated callbacks in one class, each casting the held activity to the type it serves.
 * onComplete handles a Task that yields the FCM registration token. On failure it logs the
 * exception; on success it logs the token, stores it in the debug activity and shows it as the
 * token item's comment. onItemClick serves the antivirus settings list: it opens the ignore list
 * or the pattern update screen, or clears the stored pattern state. The listener must be created
 * with the activity type that matches the callback it is registered for.
 */
package app.antivirus.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import fancy.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import fancy.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;

import thinkitem.ThinkItem;

import analytics.AnalyticsTracker;

import logging.Logger;

import app.crypto.rsapss.RsaPssHelper;

public final class SettingsActionListener implements ThinkItem.ItemClickListener, OnCompleteListener {
    /**
     * Held as the common base type; each callback casts it to its own activity type.
     */
    public final AppBaseActivity activity;

    public SettingsActionListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        MiscInfoDebugActivity miscInfoDebugActivity = (MiscInfoDebugActivity) this.activity;
        Logger logger = MiscInfoDebugActivity.LOG;
        // A failed task leaves the stored token and the shown item unchanged.
        if (!task.isSuccessful()) {
            logger.error("Fetching FCM registration token failed", task.getException());
            return;
        }
        // The Task is raw, so its result has to be cast to String.
        String token = (String) task.getResult();
        RsaPssHelper.logConcat("Refreshed token: ", token, logger);
        // The field and the item comment are set from the same value, so they show the same token.
        miscInfoDebugActivity.pushInstanceToken = token;
        miscInfoDebugActivity.pushInstanceTokenItem.setComment(token);
    }

    @Override
    public void onItemClick(int position, int id) {
        Context antivirusSettingsActivity = (AntivirusSettingsActivity) this.activity;
        // Item ids other than 2, 3 and 4 fall through and do nothing.
        if (id == 2) {
            antivirusSettingsActivity.startActivity(new Intent(antivirusSettingsActivity, AntivirusIgnoreListMainActivity.class));
        } else if (id == 3) {
            antivirusSettingsActivity.startActivity(new Intent(antivirusSettingsActivity, VirusPatternUpdateActivity.class));
            // The analytics event is sent only for id 3, after the update screen has been
            // launched.
            AnalyticsTracker.getInstance().sendEvent("click_check_update_pattern", null);
        } else if (id == 4) {
            // reset the stored pattern version so the next check downloads it again
            SharedPreferences sharedPreferences = antivirusSettingsActivity.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putInt("pattern_version_code", 0);
                edit.apply();
            }
            // Both keys live in the "virus_scan" file, and each one is written and applied
            // separately.
            SharedPreferences sharedPreferences2 = antivirusSettingsActivity.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit2 = sharedPreferences2 == null ? null : sharedPreferences2.edit();
            if (edit2 != null) {
                edit2.putLong("last_check_virus_pattern_update_time", 0);
                edit2.apply();
            }
        }
    }
}
