/*
 * Runs one deferred step picked by kind, and only kind 5 does anything. For kind 5 the target must
 * be a WifiSecurityMainPresenter. The task reads the presenter's view and asks the system
 * LocationManager whether the GPS provider is on. If it is, the task tells the view that location
 * is enabled. Any other kind returns with no effect.
 */
package schedule;

import android.content.Context;
import android.location.LocationManager;

import contract.WifiSecurityView;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Kind 5: a moment after asking for location, goes on if the user has already turned it on.
 */
public final class ScheduledTask implements Runnable {
    public final Object target;
    public final int kind;

    public ScheduledTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // A target of any other type throws ClassCastException here.
            WifiSecurityView view = (WifiSecurityView) ((WifiSecurityMainPresenter) target).view;
            if (view == null) {
                return;
            }
            LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                view.onLocationServiceEnabled();
            }
        }
    }
}
