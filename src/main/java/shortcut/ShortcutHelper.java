/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package shortcut;

public class ShortcutHelper {
}
