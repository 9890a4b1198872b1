/*
 * Declares an empty public class VendorPermissionHelper with no fields or methods.
 */
package vendorpermission;

public class VendorPermissionHelper {
}
