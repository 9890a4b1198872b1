/*
 * Clipboard manager screen contract: it exposes its Context and shows a whole ClipboardHistory at
 * once.
 */
package contract;

import android.content.Context;

import model.ClipboardHistory;

import mvp.BaseView;

/**
 * The clipboard manager screen.
 */
public interface ClipboardView extends BaseView {
    Context getContext();

    void showClipboardHistory(ClipboardHistory history);
}
