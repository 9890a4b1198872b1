package app.view;

import model.ViewData;

import presenter.Presenter;

/**
 * Extends Presenter, so implementers act as presenter as well as view.
 */
public interface PermissionView extends Presenter {
    void setLoading(boolean isLoading);
    void setPresenter(ViewData presenter);
    void showBanner(String packageName, boolean isShare);
}
