/*
 * Close button handler for the virus pattern update screen. Each click finishes the activity
 * passed to the constructor and does nothing more.
 */
package app.antivirus.listener;

import android.view.View;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class VirusPatternCloseClickListener implements View.OnClickListener {
    public final VirusPatternUpdateActivity activity;

    public VirusPatternCloseClickListener(VirusPatternUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
