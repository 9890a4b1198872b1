/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package spacescan;

public class SpacePresenter {
}
