/*
 * Declares an empty public class with no fields or methods.
 */
package fancy.lib.bigfiles.ui.presenter;

public class ScanBigFilesPresenter {
}
