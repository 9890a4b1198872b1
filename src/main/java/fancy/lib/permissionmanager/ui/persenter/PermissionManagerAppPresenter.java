package fancy.lib.permissionmanager.ui.persenter;

import permissionview.PermissionManagerAppView;

import presenter.BasePresenter;

/**
 * The permission manager's app list presenter; ralveria.BackgroundLoadTask kind 0 hands the loaded
 * list to its view.
 */
public class PermissionManagerAppPresenter extends BasePresenter<PermissionManagerAppView> {
}
