/*
 * Presenter contract for the toolbar: overlay control, close, refresh, and expanded or visible
 * state.
 */
package app.toolbar.ui;

import presenter.Presenter;

public interface ToolbarView extends Presenter {

    void showOverlay();

    void hideOverlay();

    boolean canShowOverlay();

    void close();

    void refresh();

    boolean isExpanded();

    boolean isVisible();
}
