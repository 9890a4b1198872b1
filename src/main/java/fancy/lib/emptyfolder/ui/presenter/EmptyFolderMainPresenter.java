/*
 * Declares a public class with no fields, methods or declared superclass.
 */
package fancy.lib.emptyfolder.ui.presenter;

public class EmptyFolderMainPresenter {
}
