/*
 * Declares the public class ImagePresenter, which has no fields or methods.
 */
package image;

public class ImagePresenter {
}
