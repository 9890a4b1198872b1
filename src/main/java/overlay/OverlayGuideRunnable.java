package overlay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;

import fancyclean.security.battery.phonemaster.R;
import permissionmodel.PermissionItem;
import permissionutil.AdsBlockerState;

/**
 * Opens the "display over other apps" settings page for this app and shows the guide to switch it on;
 * where the page is missing, the helper's default settings screen opens instead.
 */
public final class OverlayGuideRunnable implements Runnable {
    private final AdsBlockerState helper;
    private final Activity activity;

    public OverlayGuideRunnable(AdsBlockerState helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            helper.openSettings(activity, new PermissionItem(helper, 0));
            return;
        }
        String appName = activity.getString(R.string.app_name);
        CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_find_and_enable, appName, appName), appName, true);
    }
}
