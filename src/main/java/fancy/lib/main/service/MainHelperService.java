/*
 * Hands the foreground helper the live MainService instance, null when none exists, plus its
 * notification id.
 */
package fancy.lib.main.service;

import android.app.Service;

import foreground.ForegroundHelperService;

public class MainHelperService extends ForegroundHelperService {

    @Override
    public final Service getService() {
        return MainService.instance;
    }

    @Override
    public final int getNotificationId() {
        return 180710;
    }
}
