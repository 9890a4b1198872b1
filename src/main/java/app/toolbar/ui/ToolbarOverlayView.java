/*
 * Presenter contract for an overlay: show a tip, hide, or dismiss.
 */
package app.toolbar.ui;

import presenter.Presenter;

public interface ToolbarOverlayView extends Presenter {

    void onShowTip();

    void onHide();

    void onDismiss();
}
