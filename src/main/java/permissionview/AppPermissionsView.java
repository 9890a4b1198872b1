package permissionview;

import java.util.ArrayList;

import mvp.BaseView;

/** The screen of one app's permissions. */
public interface AppPermissionsView extends BaseView {
    /** groups: the sensitive group then the normal one; sensitiveCount: the app's sensitive permissions. */
    void showAppPermissions(int sensitiveCount, ArrayList groups);
}
