/*
 * Guides the user on a settings page through a see-through dialog screen. start packs the message,
 * item name and toggle flag as extras and launches the screen with no transition.
 * showDialogFragment hands those extras to GuideDialogFragment as its arguments. The fragment
 * shows the item name as the title, the message as the body and one "got it" button. Any dismissal
 * finishes the host, leaving the settings page beneath in view.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyclean.security.battery.phonemaster.R;

/**
 * A see-through guide shown over a system settings page: tells the user which item to find and switch on
 * (message, item name). The flag marks a toggle item (true) rather than a plain entry.
 */
public class CommonAnimGuideEnableDialogActivity extends DialogFragmentActivity {
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_ITEM_NAME = "item_name";
    public static final String EXTRA_IS_TOGGLE = "is_toggle";

    public static void start(Activity activity, String message, String itemName, boolean isToggle) {
        Intent intent = new Intent(activity, CommonAnimGuideEnableDialogActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_ITEM_NAME, itemName);
        intent.putExtra(EXTRA_IS_TOGGLE, isToggle);
        activity.startActivity(intent);
        // Passing 0 for both animations right after startActivity makes the guide appear at once
        // over the current page.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void showDialogFragment() {
        GuideDialogFragment fragment = new GuideDialogFragment();
        fragment.setArguments(getIntent().getExtras());
        fragment.showSafely(this, "CommonAnimGuideEnableDialogFragment");
    }

    public static class GuideDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<CommonAnimGuideEnableDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // With no arguments, an empty Bundle makes both getString calls return null instead of
            // throwing.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(args.getString(EXTRA_ITEM_NAME));
            builder.setMessage(args.getString(EXTRA_MESSAGE));
            // No listener is given, so the button adds no action of its own; closing still goes
            // through onDismiss.
            builder.setPositiveButton(getString(R.string.th_got_it), null);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // super runs first so the fragment's own dismissal handling completes before the host
            // activity is finished.
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
