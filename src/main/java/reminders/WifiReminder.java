/*
 * Reminds the user to check Wi-Fi security while connected to Wi-Fi and no Wi-Fi security scan has
 * ever been recorded. ReminderBase adds the on/off switch, the once-a-day limit and the posting.
 */
package reminders;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fancyclean.security.battery.phonemaster.R;

/**
 * On a Wi-Fi whose security was never checked.
 */
public class WifiReminder extends ReminderBase {
    public WifiReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "wifi";
    }

    @Override
    public String getFeature() {
        return "wifi_security";
    }

    @Override
    public int getNotificationId() {
        return 230406;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_wifi;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_wifi;
    }

    @Override
    public boolean isNeeded() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both leave info null, which means not
        // on Wi-Fi.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected network whose active type is Wi-Fi counts; mobile data or a Wi-Fi that
        // is still connecting does not.
        boolean onWifi = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        // Once "has_scanned_wifi_security" is true, this reminder is never needed again, whichever
        // network the phone is on.
        return onWifi && !context.getSharedPreferences("wifi_security", Context.MODE_PRIVATE).getBoolean("has_scanned_wifi_security", false);
    }
}
