/*
 * Hands a loaded ClipboardHistory to the presenter's view; if no view is attached, the result is
 * dropped.
 */
package app.clipboard;

import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import model.ClipboardHistory;

import contract.ClipboardView;

import app.core2.ItemConsumer;

public final class ClipboardResultConsumer implements ItemConsumer {
    public final ClipboardManagerPresenter presenter;

    public ClipboardResultConsumer(ClipboardManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) throws Exception {
        // The result must be a ClipboardHistory; any other type throws ClassCastException.
        ClipboardHistory history = (ClipboardHistory) result;
        ClipboardView view = (ClipboardView) presenter.view;
        if (view == null) {
            return;
        }
        view.showClipboardHistory(history);
    }
}
