/*
 * Close button handler for the antivirus settings screen. A click finishes the activity supplied
 * at construction and has no other side effect.
 */
package app.antivirus.listener;

import android.view.View;

import fancy.lib.antivirus.ui.activity.AntivirusSettingsActivity;

public final class SettingsCloseClickListener implements View.OnClickListener {
    public final AntivirusSettingsActivity activity;

    public SettingsCloseClickListener(AntivirusSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
