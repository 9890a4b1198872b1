/*
 * Declares an empty class with no fields or methods.
 */
package duplicate;

public class DuplicateHelper {
}
