package fancy.lib.antivirus.ui.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.listener.ClickHandler;
import app.ui.listener.DialogClickHandler;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;

import mvp.BaseView;
import mvp.BindPresenter;

/**
 * One app from the app manager: uninstall it, or confirm it as safe (it then goes on the
 * antivirus ignore list).
 */
@BindPresenter(AntivirusAppsPresenter.class)
public class AntivirusAppsActivity extends AppBaseActivity<AntivirusAppsPresenter> implements BaseView {
    public static final Logger log = Logger.forClass(AntivirusAppsActivity.class);
    public String appPackageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_apps);
        appPackageName = getIntent().getStringExtra("avsa://package_name");
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_antivirus_app);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        // The label starts as the raw package name, so the screen still shows something when the
        // lookup below fails.
        CharSequence label = appPackageName;
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(appPackageName, 0);
            label = packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            log.warn("App not found: " + appPackageName);
        }
        ((TextView) findViewById(R.id.tv_app_name)).setText(label);
        findViewById(R.id.btn_uninstall).setOnClickListener(new ClickHandler(this, 1));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> new ConfirmDialog().showSafely(this, "ConfirmDialog"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the uninstall request; the screen closes once the app is gone.
        if (requestCode == 1) {
            try {
                // If this lookup succeeds the app is still installed and the screen stays open;
                // only the not-found exception closes it.
                getPackageManager().getApplicationInfo(appPackageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                finish();
            }
        }
    }

    /**
     * Asks before the app is confirmed as safe.
     */
    public static class ConfirmDialog extends ThinkDialogFragment.ActivityDialogFragment<AntivirusAppsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_confirm_app_safe);
            // Continue goes to a DialogClickHandler with this fragment and code 1; cancel has no
            // listener.
            builder.setPositiveButton(R.string.th_continue, new DialogClickHandler(this, 1));
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
