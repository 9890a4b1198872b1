/*
 * Declares an empty public class that has no fields or methods.
 */
package lockscreen;

public class LockScreenHelper {
}
