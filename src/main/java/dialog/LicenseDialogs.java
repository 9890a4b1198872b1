/*
 * Helpers for the licence screen's dialogs. The two abstract fragments each show a non-cancelable
 * message with one OK button and pass that click to their own onPositiveClick, which each subclass
 * supplies; both build their dialog through the shared errorDialog. dismissByTag closes a dialog
 * found by its tag, even after the activity's state is saved.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

/**
 * The licence screen's dialogs: dismissing one by tag, and the two error dialogs whose button
 * the screen handles in onPositiveClick.
 */
public final class LicenseDialogs {

    public static void dismissByTag(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A tag that matches no fragment, or matches a fragment that is not a dialog, is ignored;
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after state is
        // saved.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** Google Play billing is not available on this device. */
    public abstract static class FinishDialogFragment extends ThinkDialogFragment<FragmentActivity> {
        public abstract void onPositiveClick();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return errorDialog(this, R.string.msg_billing_unavailable);
        }
    }

    /** The products' prices could not be loaded. */
    public abstract static class ErrorDialogFragment extends ThinkDialogFragment<FragmentActivity> {
        public abstract void onPositiveClick();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return errorDialog(this, R.string.msg_price_load_failed);
        }
    }

    static Dialog errorDialog(ThinkDialogFragment<FragmentActivity> fragment, int messageId) {
        // Set on the fragment rather than on the dialog, so Back and outside taps cannot close it;
        // only the button does.
        fragment.setCancelable(false);
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            // Chooses the subclass's onPositiveClick by fragment type; any fragment that is not a
            // FinishDialogFragment is cast to ErrorDialogFragment.
            if (fragment instanceof FinishDialogFragment) {
                ((FinishDialogFragment) fragment).onPositiveClick();
            } else {
                ((ErrorDialogFragment) fragment).onPositiveClick();
            }
        };
        return new ThinkDialogFragment.Builder(fragment.getActivity()).setMessage(messageId)
                .setPositiveButton(R.string.ok, listener).create();
    }
}
