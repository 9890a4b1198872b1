/*
 * An empty class that declares no fields or methods.
 */
package permission;

public class PermissionGuideHelper {
}
