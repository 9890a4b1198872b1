/*
 * Saves the temperature unit chosen in the settings dialog to the "main" shared preferences under
 * "temperature_unit", then refreshes SettingsActivity. Only which values 0 and 1 are handled.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import fancy.lib.main.ui.activity.SettingsActivity;

// Stores the temperature unit chosen in the dialog (which 0 -> 1, which 1 -> 2)
// and refreshes the settings.
public final class TemperatureUnitListener implements DialogInterface.OnClickListener {
    public final SettingsActivity.TemperatureUnitDialogFragment fragment;

    public TemperatureUnitListener(SettingsActivity.TemperatureUnitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        // A detached fragment has no activity, so nothing is stored or refreshed.
        if (activity == null) {
            return;
        }
        if (which == 0) {
            SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                editor.putInt("temperature_unit", 1);
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // refreshSettings already sees the new unit.
                editor.apply();
            }
            activity.refreshSettings();
            return;
        }
        // Any other which value, such as a negative button index, neither stores nor refreshes.
        if (which == 1) {
            SharedPreferences prefs2 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor2 = prefs2 != null ? prefs2.edit() : null;
            if (editor2 != null) {
                editor2.putInt("temperature_unit", 2);
                editor2.apply();
            }
            activity.refreshSettings();
        }
    }
}
