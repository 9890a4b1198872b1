/*
 * One click listener serves two screens, chosen by kind. Kind 0 closes the network speed test
 * preparation screen. Any other value asks the system to uninstall the app package held by the
 * antivirus apps screen. The activity passed in must match the kind, because each branch casts it
 * to that screen's class.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

import logging.Logger;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final AppBaseActivity activity;

    public ClickHandler(AppBaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AppBaseActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Activity prepareActivity = (PrepareNetworkSpeedTestActivity) activity;
                int flag = PrepareNetworkSpeedTestActivity.DEFAULT_FLAG;
                prepareActivity.finish();
                return;
            }
            default: {
                AntivirusAppsActivity antivirusActivity = (AntivirusAppsActivity) activity;
                Logger logger = AntivirusAppsActivity.log;
                // Ask the system to uninstall the selected app
                antivirusActivity.startActivityForResult(new Intent(Intent.ACTION_DELETE,
                        Uri.parse("package:" + antivirusActivity.appPackageName)), 1);
                return;
            }
        }
    }
}
