/*
 * Reminds the user to clean junk after some app was updated recently. The identifying values are
 * fixed, and isNeeded decides whether to show the reminder by scanning installed packages.
 */
package reminders;

import android.content.Context;
import android.content.pm.PackageInfo;

import fancyclean.security.battery.phonemaster.R;

/**
 * An app was updated in the last day: its leftovers can be cleaned.
 */
public class AppUpdateReminder extends ReminderBase {
    public AppUpdateReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "app_update";
    }

    @Override
    public String getFeature() {
        return "junk_clean";
    }

    @Override
    public int getNotificationId() {
        return 230405;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_app_update;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_app_update;
    }

    @Override
    public boolean isNeeded() {
        // The time is taken once, so every package is measured against the same moment.
        long now = System.currentTimeMillis();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Equal install and update times mean the package was never updated. Otherwise the
            // last update must fall within DAY of now.
            if (info.firstInstallTime != info.lastUpdateTime && now - info.lastUpdateTime < DAY) {
                // Returns at the first match, so the rest of the packages are not scanned.
                return true;
            }
        }
        return false;
    }
}
