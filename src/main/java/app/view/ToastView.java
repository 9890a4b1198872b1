/*
 * PermissionView with an added method that shows a plain text message.
 */
package app.view;

public interface ToastView extends PermissionView {
    void showMessage(String string);
}
