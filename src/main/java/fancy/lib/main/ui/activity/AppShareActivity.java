/*
 * Hosts one share dialog and lives only as long as that dialog does. The fragment's onDismiss
 * finishes the activity, so however the dialog goes away, the screen ends.
 */
package fancy.lib.main.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.action.ActivityClickListener;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

/** Asks the user to share the app (a share sheet with the app's store link); closes with its dialog. */
public class AppShareActivity extends ThinkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown only on first creation. After recreation the fragment manager restores the dialog,
        // so showing it again would add a second copy.
        if (savedInstanceState == null) {
            new ShareDialogFragment().showSafely(this, "ShareDialogFragment");
        }
    }

    /** The share prompt: Share opens the system share sheet, Close dismisses it. */
    public static class ShareDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppShareActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = getLayoutInflater().inflate(R.layout.dialog_app_share, null);
            view.findViewById(R.id.btn_share).setOnClickListener(v -> {
                // A plain-text share of the app name followed by a store page URL built from this
                // package's name.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
                startActivity(Intent.createChooser(send, getString(R.string.share)));
                // Dismissing here also finishes the activity through onDismiss.
                dismissSafely(getActivity());
            });
            // Close goes to ActivityClickListener with code 1.
            view.findViewById(R.id.btn_close).setOnClickListener(new ActivityClickListener(this, 1));
            return new ThinkDialogFragment.Builder(requireContext()).setView(view).create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity is null once the fragment is detached, so the null check is needed.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
