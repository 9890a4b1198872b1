/*
 * Declares the public class FileScanPresenter, which has no fields or methods.
 */
package filescan;

public class FileScanPresenter {
}
