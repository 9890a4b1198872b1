/*
 * Forwards a location-permission answer to the presenter's current view, cast to WifiSecurityView.
 */
package permission;

import contract.WifiSecurityView;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Hands the location-permission answer to the Wi-Fi security screen.
 */
public final class PermissionCallback {
    public final WifiSecurityMainPresenter presenter;

    public PermissionCallback(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(boolean granted) {
        WifiSecurityView view = (WifiSecurityView) presenter.view;
        // The view is null when none is attached, and the answer is then dropped.
        if (view != null) {
            view.onLocationPermissionResult(granted);
        }
    }
}
