/*
 * Declares an empty class; it has no state or behaviour.
 */
package duplicate;

public class DuplicatePresenter {
}
