/*
 * Hosts one dialog fragment whose whole view is a single close button. showDialogFragment puts the
 * fragment up under a fixed tag, and the button's click goes to a ClickDispatcher built with the
 * fragment and code 1.
 */
package fancy.lib.junkclean.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.zalmenia.ui.ClickDispatcher;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

/** A junk-clean dialog screen: its dialog's close button finishes it. */
public class CleanCommonDialogActivity extends DialogFragmentActivity {
    @Override
    public void showDialogFragment() {
        new CommonDialogFragment().showSafely(this, "CommonDialogFragment");
    }

    public static class CommonDialogFragment extends ThinkDialogFragment<CleanCommonDialogActivity> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Button close = new Button(inflater.getContext());
            close.setText(R.string.close);
            // The click goes to ClickDispatcher with this fragment and the code 1, not to a
            // listener defined here.
            close.setOnClickListener(new ClickDispatcher(this, 1));
            return close;
        }
    }
}
