/*
 * An empty class with no fields or methods.
 */
package fancy.lib.applock.ui.view;

public class LockViewHelper {
}
