/*
 * Returns a PermissionGroup's count field as the int key for each element. Any other object type
 * throws a ClassCastException.
 */
package ralveria;

import java.util.function.ToIntFunction;

import permissionmodel.PermissionGroup;

public final class PermissionCountFunction implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((PermissionGroup) obj).count;
    }
}
