/*
 * Builds a confirmation dialog for RealtimeVirusDetectedActivity. Only the positive button acts,
 * by switching the host's switchController off; cancel just closes the dialog.
 */
package app.antivirus.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

import fancyclean.security.battery.phonemaster.R;

/** Asks before the realtime virus scan is turned off; yes turns it off. */
public class ConfirmDisableRealtimeScanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<RealtimeVirusDetectedActivity> {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
        builder.setTitle(R.string.title_disable_realtime_scan);
        builder.setMessage(R.string.dialog_msg_disable_realtime_scan);
        // The host activity is looked up when the button is pressed, not when the dialog is built.
        builder.setPositiveButton(R.string.text_turn_off, (dialog, which) -> getHostActivity().switchController.setEnabled(false));
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
