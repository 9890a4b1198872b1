/*
 * Close button handler for the ignore-list screen. Each click finishes the activity supplied at
 * construction and does nothing more.
 */
package app.antivirus.listener;

import android.view.View;

import fancy.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;

public final class IgnoreListCloseListener implements View.OnClickListener {
    public final AntivirusIgnoreListMainActivity activity;

    public IgnoreListCloseListener(AntivirusIgnoreListMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
