/*
 * Hosts a single tip dialog that explains how to enable the camera permission. showDialogFragment
 * shows the fragment, which builds a titled message with a got-it button. Its onDismiss finishes
 * the host activity, so the activity closes whenever the dialog is dismissed.
 */
package fancy.lib.applock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

import app.applock.listener.CameraPermissionTipDismissListener;

public class EnableCameraPermissionTipDialogActivity extends DialogFragmentActivity {
    @Override
    public void showDialogFragment() {
        new CameraPermissionTipDialogFragment().showSafely(this, "EnableCameraPermissionTipDialogFragment");
    }

    public static class CameraPermissionTipDialogFragment
            extends ThinkDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(R.string.dialog_message_enable_camera_permission);
            builder.setPositiveButton(R.string.got_it, new CameraPermissionTipDismissListener(this), true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity can be null once the fragment is detached, so finish is called only when
            // an activity is present.
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        }
    }
}
