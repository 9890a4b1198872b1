package permissionview;

import java.util.List;

import mvp.BaseView;

/**
 * The permission manager's app list screen.
 */
public interface PermissionManagerAppView extends BaseView {
    void showApps(List apps);
}
