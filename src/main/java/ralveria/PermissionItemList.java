/*
 * A list pre-filled at construction with eleven permission groups, ids 0 to 10. Each group is
 * titled with a localized string read from the given context.
 */
package ralveria;

import android.content.Context;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import permissionmodel.PermissionGroup;

public final class PermissionItemList extends ArrayList<PermissionGroup> {
    /**
     * The context is kept on the list; the titles are resolved once, in the constructor, and are
     * not refreshed afterwards.
     */
    public final Context context;

    public PermissionItemList(Context context) {
        this.context = context;
        // Ids follow insertion order, so just after construction each group's id equals its index;
        // the camera group, for example, is id 3 at index 3.
        add(new PermissionGroup(0, context.getString(R.string.title_permission_activity)));
        add(new PermissionGroup(1, context.getString(R.string.title_permission_body_sensors)));
        add(new PermissionGroup(2, context.getString(R.string.title_permission_calendar)));
        add(new PermissionGroup(3, context.getString(R.string.title_permission_camera)));
        add(new PermissionGroup(4, context.getString(R.string.title_permission_contacts)));
        add(new PermissionGroup(5, context.getString(R.string.title_permission_locate)));
        add(new PermissionGroup(6, context.getString(R.string.title_permission_phone_call)));
        add(new PermissionGroup(7, context.getString(R.string.title_permission_query_apps)));
        add(new PermissionGroup(8, context.getString(R.string.title_permission_reboot)));
        add(new PermissionGroup(9, context.getString(R.string.title_permission_record_audio)));
        add(new PermissionGroup(10, context.getString(R.string.title_permission_sms)));
    }
}
