/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package shortcuthandler;

public class ShortcutHandler {
}
