/*
 * Lets an antivirus screen show a plain message or an error message as text.
 */
package app.antivirus.view;

import presenter.Presenter;

public interface AntivirusMessageView extends Presenter {
    void showMessage(String message);
    void showError(String message);
}
