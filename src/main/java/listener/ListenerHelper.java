/*
 * Declares an empty public class that has no fields or methods.
 */
package listener;

public class ListenerHelper {
}
