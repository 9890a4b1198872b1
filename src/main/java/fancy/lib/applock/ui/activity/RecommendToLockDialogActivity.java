/*
 * Exists only to show a non-cancelable dialog that recommends locking one app. showDialogFragment
 * copies the "app_name" and "package_name" intent extras into the fragment's arguments. The
 * fragment builds a custom view with the app name in formatted text, the app's icon, and Cancel
 * and Lock buttons; the Lock listener receives the package name and the application context.
 * Whenever the dialog is dismissed, the fragment finishes the host activity.
 */
package fancy.lib.applock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;


import app.applock.listener.RecommendToLockCancelListener;
import app.applock.listener.RecommendToLockConfirmListener;

public class RecommendToLockDialogActivity extends DialogFragmentActivity {
    @Override
    public void showDialogFragment() {
        Intent intent = getIntent();
        String appName = intent.getStringExtra("app_name");
        String packageName = intent.getStringExtra("package_name");
        RecommendToLockDialogFragment fragment = new RecommendToLockDialogFragment();
        // Not cancelable, so back presses and outside taps leave the dialog open.
        fragment.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("app_name", appName);
        args.putString("package_name", packageName);
        // Passing the values as arguments rather than fields keeps them available if the system
        // recreates the fragment.
        fragment.setArguments(args);
        fragment.showSafely(this, "RecommendToLockDialogFragment");
    }

    public static class RecommendToLockDialogFragment extends ThinkDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            String appName = arguments.getString("app_name");
            String packageName = arguments.getString("package_name");
            // The Lock listener gets the application context, which outlives this activity; the
            // activity finishes when the dialog is dismissed.
            Context appContext = getContext().getApplicationContext();
            View contentView = View.inflate(getContext(), R.layout.dialog_common_tip, null);

            ImageView recommandTip = (ImageView) contentView.findViewById(R.id.iv_tip);
            recommandTip.setImageResource(R.drawable.img_vector_recommend_to_lock);
            TextView tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
            ImageView iv = (ImageView) contentView.findViewById(com.ironsource.adqualitysdk.sdk.R.id.iv_app_icon);
            // Html.fromHtml renders the markup in the string resource after appName has been
            // substituted into it.
            tvDesc.setText(Html.fromHtml(getString(R.string.dialog_title_recommend_to_lock, appName)));

            try {
                iv.setImageDrawable(getContext().getPackageManager().getApplicationIcon(packageName));
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
                // An uninstalled app shows no icon.
            }
            Button negativeButton = (Button) contentView.findViewById(R.id.btn_negative);
            negativeButton.setText(com.ironsource.adqualitysdk.sdk.R.string.cancel);
            negativeButton.setOnClickListener(new RecommendToLockCancelListener(this));
            Button positiveButton = (Button) contentView.findViewById(R.id.btn_positive);
            positiveButton.setText(R.string.lock);
            positiveButton.setOnClickListener(new RecommendToLockConfirmListener(this,
                    packageName, appContext));

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // The builder's title is hidden and the custom content view supplies the text.
            builder.titleVisibility = View.GONE;
            builder.contentView = contentView;
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Finish parent activity after dialog closed
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        }
    }
}
