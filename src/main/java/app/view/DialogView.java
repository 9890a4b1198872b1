/*
 * Manager view contract with an added method to close an open dialog.
 */
package app.view;

public interface DialogView extends ManagerView {
    void dismissDialog();
}
