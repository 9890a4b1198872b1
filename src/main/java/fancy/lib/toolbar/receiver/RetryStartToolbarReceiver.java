package fancy.lib.toolbar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.toolbar.service.ToolbarBillingListener;
import app.toolbar.service.ToolbarManager;
import app.toolbar.service.ToolbarSettings;

import service.DeviceInfoHelper;

/** The retry alarm set when the toolbar service failed to start on app create: starts it again. */
public class RetryStartToolbarReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ToolbarManager manager = ToolbarManager.getInstance(context);
        ToolbarManager.logger.info("==> retryStartToolbarService");
        if (!ToolbarSettings.isToolbarEnabled(context)) {
            return;
        }
        DeviceInfoHelper.from(context).startService(new Intent(context, manager.serviceClass), true, false, new ToolbarBillingListener());
    }
}
