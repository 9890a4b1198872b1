/*
 * Lists this app's own manifest permissions as pairs of name and "true" or "false", from
 * checkSelfPermission.
 */
package permissionprovider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.core3.ItemProvider;

/** The "PermissionAccess" items: each permission this app requests, with whether it is granted. */
public final class PermissionAccessProvider implements ItemProvider {
    @Override
    public ArrayList loadItems(Context context) {
        ArrayList<ItemProvider.Pair2> items = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none, and the list is then
            // empty.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    items.add(new ItemProvider.Pair2(permission, String.valueOf(granted)));
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // If the package manager cannot find this app's own package, the list comes back empty
        // instead of failing.
        return items;
    }
}
