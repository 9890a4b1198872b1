/*
 * When run, passes the stored permission groups and count to the presenter's view. If the
 * presenter has no view at that moment, the results are dropped.
 */
package ralveria;

import fancy.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

import java.util.ArrayList;

import permissionview.AppPermissionsView;

public final class PermissionResultDelivery implements Runnable {
    public final AppPermissionsPresenter presenter;
    public final ArrayList groups;
    public final int position;

    public PermissionResultDelivery(AppPermissionsPresenter appPermissionsPresenter, ArrayList arrayList, int i) {
        this.presenter = appPermissionsPresenter;
        this.groups = arrayList;
        this.position = i;
    }

    @Override
    public final void run() {
        AppPermissionsView appPermissionsView = (AppPermissionsView) this.presenter.view;
        // The view is read when run, not when the task was built, so detaching before the posted
        // task runs drops the results.
        if (appPermissionsView == null) {
            return;
        }
        appPermissionsView.showAppPermissions(this.position, this.groups);
    }
}
