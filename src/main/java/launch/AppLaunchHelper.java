/*
 * Declares an empty public class that has no fields or methods.
 */
package launch;

public class AppLaunchHelper {
}
