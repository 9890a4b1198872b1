/*
 * Returns an AppPermission's name as its sort key, so Comparator.comparing gives plain
 * case-sensitive String order.
 */
package permissionlogic;

import java.util.function.Function;

import permissionmodel.AppPermission;

/** Orders an app's permissions by name. */
public final class PermissionSortKey implements Function<AppPermission, String> {
    @Override
    public String apply(AppPermission permission) {
        return permission.name;
    }
}
