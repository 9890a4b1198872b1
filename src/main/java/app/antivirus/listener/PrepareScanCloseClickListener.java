/*
 * Close button handler for the pre-scan screen. It finishes the activity given at construction and
 * has no other effect.
 */
package app.antivirus.listener;

import android.view.View;

import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;

public final class PrepareScanCloseClickListener implements View.OnClickListener {
    public final PrepareScanVirusActivity activity;

    public PrepareScanCloseClickListener(PrepareScanVirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
