/*
 * Shows a single-button tip dialog in its own host screen. showDialogFragment opens
 * UpdateDialogFragment, which fills the shared dialog_main_tip layout with the update title and
 * text. Because the fragment finishes its host activity on dismissal, the screen lasts only as
 * long as the dialog.
 */
package com.welvelix.common.appupdate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ads.internal.InitEngineClickListener;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

/**
 * Offers the update of the app from Google Play: its dialog's update button starts it through
 * common.UpdateController; closing the dialog closes the screen.
 */
public class FlexibleUpdateByGpDialogActivity extends DialogFragmentActivity {
    public static int unusedIntValue;

    @Override
    public void showDialogFragment() {
        new UpdateDialogFragment().showSafely(this, "UpdateDialogFragment");
    }

    public static class UpdateDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<FlexibleUpdateByGpDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_main_tip, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_update_available);
            ((TextView) view.findViewById(R.id.tv_desc)).setText(R.string.desc_update_available);
            // With the negative button hidden, the update button is the only action; other ways of
            // closing the dialog still end in onDismiss.
            view.findViewById(R.id.btn_negative).setVisibility(View.GONE);
            Button update = view.findViewById(R.id.btn_positive);
            update.setText(R.string.update);
            // The listener gets this fragment and kind 2; what a tap does is decided in that
            // listener class.
            update.setOnClickListener(new InitEngineClickListener(this, 2));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // The header is hidden because the inflated layout carries its own title view.
            builder.headerVisibility = View.GONE;
            builder.contentView = view;
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity is null once the fragment is detached, so the check keeps a late
            // dismissal from throwing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
