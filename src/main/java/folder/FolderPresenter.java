/*
 * Declares the public class FolderPresenter, which has no fields or methods.
 */
package folder;

public class FolderPresenter {
}
