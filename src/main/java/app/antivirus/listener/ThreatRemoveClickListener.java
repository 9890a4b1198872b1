/*
 * Dialog button handler for the delete-threat dialog. It finds the main activity hosting the
 * dialog, takes its presenter as a RiskThreatView and calls showThreatUninstalled with the threat
 * captured at construction. Nothing happens if the dialog has no host activity.
 */
package app.antivirus.listener;

import android.content.DialogInterface;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

import app.antivirus.view.RiskThreatView;

public final class ThreatRemoveClickListener implements DialogInterface.OnClickListener {
    public final AntivirusMainActivity.DeleteThreatDialogFragment owner;
    /**
     * The threat the dialog was opened for, passed on unchanged.
     */
    public final ThreatData threat;

    public ThreatRemoveClickListener(AntivirusMainActivity.DeleteThreatDialogFragment owner, ThreatData threat) {
        this.owner = owner;
        this.threat = threat;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PresentableBaseActivity mainActivity = (AntivirusMainActivity) this.owner.getActivity();
        if (mainActivity != null) {
            ((RiskThreatView) mainActivity.presenterDelegate.getPresenter()).showThreatUninstalled(this.threat);
        }
    }
}
