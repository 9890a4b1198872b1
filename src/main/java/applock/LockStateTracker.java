/*
 * Declares an empty public class; it has no fields or methods.
 */
package applock;

public class LockStateTracker {
}
