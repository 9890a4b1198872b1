package fancy.lib.permissionmanager.model;

import permissionmodel.AppPermission;

/** A row of the app permissions list: the permission with its title and description (null when unknown). */
public class AppPermissionViewModel {
    public final String title;
    public final String comment;
    public final AppPermission permission;

    public AppPermissionViewModel(String title, String comment, AppPermission permission) {
        this.title = title;
        this.comment = comment;
        this.permission = permission;
    }

    public boolean isSensitive() {
        return permission.sensitive;
    }

    /** The title, or the permission's name when it has none. */
    public String getText() {
        return title != null ? title : permission.name;
    }
}
