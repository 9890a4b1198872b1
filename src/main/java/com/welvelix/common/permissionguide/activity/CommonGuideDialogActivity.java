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
 * A see-through guide shown over a vendor's settings page (auto start, background run, battery and the like);
 * the guide type names which page it is.
 */
public class CommonGuideDialogActivity extends DialogFragmentActivity {
    public static final String EXTRA_GUIDE_TYPE = "guide_type";

    public static void a4(int guideType, Activity activity) {
        Intent intent = new Intent(activity, CommonGuideDialogActivity.class);
        intent.putExtra(EXTRA_GUIDE_TYPE, guideType);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void showDialogFragment() {
        GuideDialogFragment fragment = new GuideDialogFragment();
        fragment.setArguments(getIntent().getExtras());
        fragment.showSafely(this, "CommonGuideDialogFragment");
    }

    public static class GuideDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<CommonGuideDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(getString(R.string.th_title_how_to_enable));
            builder.setMessage(getString(R.string.th_msg_common_guide, getString(R.string.app_name)));
            builder.setPositiveButton(getString(R.string.th_got_it), null);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
