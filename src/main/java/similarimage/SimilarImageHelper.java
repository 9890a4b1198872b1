/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package similarimage;

public class SimilarImageHelper {
}
