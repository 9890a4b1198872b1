/*
 * Camera permission guide, opened from the break-in list when alerts are switched on without the
 * grant. The grant button's listener starts the request, and the system's answer is passed to the
 * PermissionHelper. onPermissionGranted then enables alerts and closes the screen, returning the
 * user to the list.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.BreakInAlertPermissionGuideCloseListener;
import app.applock.listener.BreakInAlertPermissionRequestListener;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import permission.PermissionHelper;

/**
 * Explains why break-in alerts need the camera, asks for it, and turns the alerts on once granted.
 */
public class BreakInAlertPermissionGuideActivity extends AppBaseActivity {
    public final String[] requiredPermissions = {"android.permission.CAMERA"};
    public PermissionHelper permissionHelper;
    public boolean permissionRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_permission_guide);
        permissionHelper = new PermissionHelper(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_break_in_alerts);
        configure.setBackClickListener(new BreakInAlertPermissionGuideCloseListener(this));
        configure.apply();
        findViewById(R.id.btn_grant).setOnClickListener(new BreakInAlertPermissionRequestListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to the helper created in onCreate, after the base class has
        // seen it.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Writes the enabled flag the list screen reads, and marks the guide as shown, in one edit.
     * The list's onResume then redraws its title bar on return.
     */
    public static void onPermissionGranted(BreakInAlertPermissionGuideActivity activity) {
        activity.getSharedPreferences("app_lock", MODE_PRIVATE).edit()
                .putBoolean("break_in_alert_enabled", true)
                .putBoolean("has_shown_break_in_alert_permission_guide", true).apply();
        ConfigChangeController.notifyConfigChanged(11, activity);
        activity.finish();
    }
}
