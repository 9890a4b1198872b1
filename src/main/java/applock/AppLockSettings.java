/*
 * Declares an empty public class with no members at all.
 */
package applock;

public class AppLockSettings {
}
