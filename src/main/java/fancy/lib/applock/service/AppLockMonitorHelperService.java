/*
 * Hands the foreground helper the running app-lock monitor service instance and a fixed
 * notification id.
 */
package fancy.lib.applock.service;

import android.app.Service;

import foreground.ForegroundHelperService;

public class AppLockMonitorHelperService extends ForegroundHelperService {

    @Override
    public final Service getService() {
        return AppLockMonitorService.instance;
    }

    @Override
    public final int getNotificationId() {
        return 180731;
    }
}
