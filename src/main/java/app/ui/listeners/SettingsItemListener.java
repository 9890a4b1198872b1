/*
 * One class serves two roles, and the type held in target depends on which one the caller uses. As
 * an item click listener, target must be a SettingsActivity, and item ids map to screens: 4
 * notification settings, 5 antivirus settings, 6 browser settings, 101 the temperature unit
 * dialog, 102 language, 103 privacy and 104 about. As the other listener, invoke treats target as
 * a List of cues. Calling a method from the wrong role fails the cast with ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;

import thinkitem.ThinkItem;

import fancy.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import fancy.lib.main.ui.activity.AboutActivity;
import fancy.lib.main.ui.activity.ChooseLanguageActivity;
import fancy.lib.main.ui.activity.NotificationSettingActivity;
import fancy.lib.main.ui.activity.PrivacyActivity;
import fancy.lib.main.ui.activity.SettingsActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

import java.util.List;

// Handles clicks on the settings items; also serves as a listener event that
// passes the held list of cues on.
public final class SettingsItemListener implements ThinkItem.ItemClickListener, r4.l.a_2 {
    public final Object target;

    public SettingsItemListener(Object target) {
        this.target = target;
    }

    @Override
    public void onItemClick(int position, int itemId) {
        // The cast happens before the id check, so even ids that do nothing need a
        // SettingsActivity target.
        SettingsActivity activity = (SettingsActivity) target;
        int unusedIntValue = SettingsActivity.unusedIntValue;
        if (itemId == 4) {
            Intent notificationIntent = new Intent(activity, NotificationSettingActivity.class);
            activity.startActivity(notificationIntent);
            return;
        }
        // The nested checks route 5 to antivirus settings, 6 to browser settings and every other
        // id to the switch below.
        if (itemId != 5) {
            if (itemId != 6) {
                switch (itemId) {
                    case 101:
                        SettingsActivity.TemperatureUnitDialogFragment fragment =
                            new SettingsActivity.TemperatureUnitDialogFragment();
                        fragment.showSafely(activity, "TemperatureUnitDialogFragment");
                        break;
                    case 102:
                        Intent langIntent = new Intent(activity, ChooseLanguageActivity.class);
                        activity.startActivity(langIntent);
                        break;
                    case 103:
                        Intent privacyIntent = new Intent(activity, PrivacyActivity.class);
                        activity.startActivity(privacyIntent);
                        break;
                    case 104:
                        Intent aboutIntent = new Intent(activity, AboutActivity.class);
                        activity.startActivity(aboutIntent);
                        break;
                    // Ids not listed here, e.g. 7 or 100, do nothing.
                    default:
                        break;
                }
            } else {
                Intent browserIntent = new Intent(activity, WebBrowserSettingsActivity.class);
                activity.startActivity(browserIntent);
            }
        } else {
            Intent virusIntent = new Intent(activity, AntivirusSettingsActivity.class);
            activity.startActivity(virusIntent);
        }
    }

    @Override
    public void invoke(Object listener) {
        // The list is passed on as is to the listener's onCues.
        List cues = (List) target;
        ((o4.u_2.c_2) listener).onCues(cues);
    }
}
