/*
 * Hosts a single dialog built from the dialog_main_tip layout: showDialogFragment shows
 * IgnoreBatteryDialogFragment, which fills in the layout's title, description and two buttons and
 * wraps the layout in a ThinkDialogFragment. The negative button goes to
 * SkipOrDismissClickListener and the positive one to ActionClickListener, each given the fragment.
 */
package fancy.lib.common.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.click.ActionClickListener;
import app.ui.click.SkipOrDismissClickListener;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

/** Suggests ignoring battery optimization after a task's result; grant asks the system, not now closes the screen. */
public class SuggestIgnoreBatteryActivity extends DialogFragmentActivity {
    @Override
    public void showDialogFragment() {
        new IgnoreBatteryDialogFragment().showSafely(this, "IgnoreBatteryDialogFragment");
    }

    public static class IgnoreBatteryDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<SuggestIgnoreBatteryActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflated with no parent, since the builder places it as the dialog's content view
            // below.
            View view = View.inflate(getContext(), R.layout.dialog_main_tip, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_ignore_battery);
            ((TextView) view.findViewById(R.id.tv_desc)).setText(R.string.desc_ignore_battery);
            Button negative = view.findViewById(R.id.btn_negative);
            negative.setText(R.string.not_now);
            negative.setOnClickListener(new SkipOrDismissClickListener(this, 0));
            Button positive = view.findViewById(R.id.btn_positive);
            positive.setText(R.string.grant);
            positive.setOnClickListener(new ActionClickListener(this, 0));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // The layout carries its own title in tv_title, so the builder's header is hidden to
            // avoid showing a second one.
            builder.headerVisibility = View.GONE;
            builder.contentView = view;
            return builder.create();
        }
    }
}
