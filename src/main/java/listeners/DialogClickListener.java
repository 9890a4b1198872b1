/*
 * Works as a shared click listener whose kind selects the cast of target and the action. Kinds 0
 * to 4 dismiss the rate dialog, pass a fixed page address to target.a, choose option 1, ask to
 * confirm cancelling a video compression, or cancel the ignore-battery request and log it. Any
 * other kind finishes a license upgrade screen.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

import choice.ChoiceDialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.RateStarsDialog;
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import app.core.JsonValueParser;

import fancy.lib.main.ui.activity.BaseMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import fancyclean.security.battery.phonemaster.R;

import app.videocompress.listener.ClearReferenceOnDismiss;
import app.videocompress.listener.ResetClickListener;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Unlike ActionClickListener kind 0, this closes the rate dialog without a rating
                // and without checking animating.
                RateStarsDialog rateDialog = (RateStarsDialog) target;
                FragmentActivity activity = rateDialog.getActivity();
                if (activity != null) {
                    rateDialog.dismissSafely(activity);
                }
                break;
            case 1:
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2) target).a
                        .a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html");
                break;
            case 2:
                ((ChoiceDialog) target).onChoiceClicked(1);
                break;
            case 3:
                VideoCompressingActivity activity3 = (VideoCompressingActivity) target;
                ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(activity3);
                builder.setMessage(R.string.dialog_msg_cancel_compression);
                builder.setNegativeButton(com.ironsource.adqualitysdk.sdk.R.string.no, null);
                // Only the positive button gets a listener, ResetClickListener, and the negative
                // button has none.
                builder.setPositiveButton(com.ironsource.adqualitysdk.sdk.R.string.yes, new ResetClickListener(activity3), true);
                // The dialog is stored in activity3.dialog first, since the dismiss listener and
                // the show call both go through that field.
                activity3.dialog = builder.create();
                activity3.dialog.setOnDismissListener(new ClearReferenceOnDismiss(activity3));
                activity3.dialog.show();
                break;
            case 4:
                BaseMainActivity.IgnoreBatteryDialog dialog2 = (BaseMainActivity.IgnoreBatteryDialog) target;
                activity = dialog2.getActivity();
                if (activity != null) {
                    dialog2.dismissSafely(activity);
                }
                // The canceled event is sent even when the dialog was already detached and could
                // not be dismissed.
                AnalyticsTracker.getInstance().sendEvent(
                        "PER_IgnoreBattery",
                        JsonValueParser.pairsToMap("result", "canceled", "from", "MainUI")
                );
                break;
            default:
                DemoLicenseUpgradeActivity demoActivity = (DemoLicenseUpgradeActivity) target;
                demoActivity.finish();
        }
    }
}
