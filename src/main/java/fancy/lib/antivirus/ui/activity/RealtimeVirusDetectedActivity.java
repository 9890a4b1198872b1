/*
 * Alert for an app the realtime scan flagged. onCreate reads the package and virus names from the
 * extras and fills in the icon and label from the installed app. It offers uninstall, or turning
 * the realtime scan off through a RealtimeSwitchController created with a
 * RealtimeVirusDetectedListener.
 */
package fancy.lib.antivirus.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.antivirus.listener.RealtimeVirusDetectedListener;
import app.realtime.RealtimeSwitchController;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * The realtime scan found a virus in an app (extras package_name and virus_name): shows the app and
 * lets the user uninstall it, or turn the realtime scan off.
 */
public class RealtimeVirusDetectedActivity extends AppBaseActivity<Object> {
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_VIRUS_NAME = "virus_name";
    public RealtimeSwitchController switchController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_virus_detected);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_virus_detected);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        switchController = new RealtimeSwitchController(this, new RealtimeVirusDetectedListener(this));
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
        PackageManager pm = getPackageManager();
        ApplicationInfo info;
        // If the package is no longer installed there is nothing to show, so the screen finishes
        // and returns before any view is filled.
        try {
            info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) findViewById(R.id.tv_app_name)).setText(info.loadLabel(pm));
        ((TextView) findViewById(R.id.tv_virus_name)).setText(getIntent().getStringExtra(EXTRA_VIRUS_NAME));
        findViewById(R.id.btn_uninstall).setOnClickListener(v -> {
            // Opens the system uninstall screen with a package: URI; this alert finishes at once
            // without waiting to learn whether the user went through with it.
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
            finish();
        });
        // The request goes to the controller made above, with false meaning off.
        findViewById(R.id.tv_disable_realtime).setOnClickListener(v -> switchController.requestSwitch(false));
    }
}
