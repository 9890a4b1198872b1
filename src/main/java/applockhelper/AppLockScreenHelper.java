/*
 * Declares an empty public class with no members or behaviour.
 */
package applockhelper;

public class AppLockScreenHelper {
}
