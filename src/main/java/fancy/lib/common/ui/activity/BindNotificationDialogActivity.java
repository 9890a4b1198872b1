/*
 * Hosts a single dialog: showDialogFragment shows BindDialogFragment, whose positive button goes
 * to BindNotificationConfirmListener and whose negative button has no listener of its own. When
 * the dialog goes away for any reason, onDismiss finishes the host activity, so the screen never
 * stays open without its dialog.
 */
package fancy.lib.common.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.ui.click.BindNotificationConfirmListener;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

/** Asks for notification access; confirming opens the system's grant screen. */
public class BindNotificationDialogActivity extends DialogFragmentActivity {
    @Override
    public void showDialogFragment() {
        new BindDialogFragment().showSafely(this, "BindDialogFragment");
    }

    public static class BindDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<BindNotificationDialogActivity> {
        public boolean confirmClicked;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = getString(R.string.title_notification_clean);
            builder.message = getString(R.string.text_grant_notification_access);
            builder.positiveButtonText = getString(R.string.grant);
            builder.positiveButtonListener = new BindNotificationConfirmListener(this);
            builder.negativeButtonText = getString(R.string.not_now);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity is null once the fragment is detached, for example when the activity is
            // already gone, and there is nothing left to close then.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
