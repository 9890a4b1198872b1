/*
 * Serves as one click listener for several screens, with kind choosing how target is cast and what
 * the click does. Kinds 0 to 4 submit a star rating, choose option 0, close the Wi-Fi white list
 * screen, scroll a video strip to the tapped thumbnail, or request a permission from the
 * ignore-battery dialog. Any other kind treats target as a NotificationCleanMainActivity and
 * finishes it.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import choice.ChoiceDialog;

import com.welvelix.common.ui.dialog.RateStarsDialog;

import fancy.lib.main.ui.activity.BaseMainActivity;
import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

import fancyclean.security.battery.phonemaster.R;

import permissionutil.PermissionConfig;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                RateStarsDialog dialog = (RateStarsDialog) target;
                FragmentActivity activity = dialog.getActivity();
                // Clicks are ignored once the dialog is detached or while its star animation is
                // still running.
                if (activity != null && !dialog.animating) {
                    // The bar value is rounded, so 0.4 counts as unrated and 4.5 submits 5.
                    int rating = Math.round(dialog.ratingBar.getRating());
                    // rating was not selected
                    if (rating <= 0) {
                        dialog.playStarsAnimation(0);
                        Toast.makeText(activity, R.string.th_toast_rate_stars_not_rated, Toast.LENGTH_LONG)
                                .show();
                    } else {
                        // Only a positive rating reaches onRated and closes the dialog, while an
                        // unrated click leaves it open.
                        dialog.onRated(rating);
                        dialog.dismissSafely(activity);
                    }
                }
                break;
            case 1:
                ((ChoiceDialog) target).onChoiceClicked(0);
                break;
            case 2:
                ((WifiSecurityWhiteListActivity) target).finish();
                break;
            case 3:
                VideoCompressPreviewActivity.VideoThumbHolder activity2 = (VideoCompressPreviewActivity.VideoThumbHolder) target;
                VideoCompressPreviewActivity outer = activity2.outer;
                // A position of -1 (NO_POSITION) means the holder is no longer bound, so nothing
                // scrolls.
                int position = activity2.getBindingAdapterPosition();
                if (position >= 0) {
                    // The scroll distance is the index gap times itemWidth: tapping item 5 while
                    // at item 2 with 300 px items scrolls 900 px right, and a tap to the left
                    // scrolls back.
                    outer.videoList.smoothScrollBy((position - outer.layoutManager.getCurrentPosition()) * outer.layoutManager.itemWidth, 0);
                }
                break;
            case 4:
                BaseMainActivity.IgnoreBatteryDialog activity4 = (BaseMainActivity.IgnoreBatteryDialog) target;
                activity = activity4.getActivity();
                if (activity != null) {
                    PermissionConfig.requestPermission(activity, 257);
                    activity4.dismissSafely(activity);
                }
                break;
            default:
                ((NotificationCleanMainActivity) target).finish();
        }
    }
}
