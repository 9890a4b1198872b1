/*
 * Shows the clipboard history for the attached view: onViewAttached picks the ClipboardSource for
 * the view's context, onStart loads the history, and clearClipboardHistory empties the stored
 * clips and then loads again. Loading runs ClipboardHistoryLoader on the background executor and
 * hands its result to ClipboardResultConsumer on the main handler, so the view is only touched on
 * the main thread. clipboardSource is set in onViewAttached and read by clearClipboardHistory, so
 * that call must come after a view is attached.
 */
package fancy.lib.clipboardmanager.ui.presenter;

import app.clipboard.ClipboardHistoryLoader;
import app.clipboard.ClipboardResultConsumer;

import clipboard.ClipboardSource;

import common.Executors;

import contract.ClipboardView;

import dao.DatabaseHolder;

import logging.Logger;

import mvp.BaseView;

import presenter.BasePresenter;

/**
 * The clipboard manager screen's presenter: loads the saved clips and the live one off the main
 * thread and shows them.
 */
public class ClipboardManagerPresenter extends BasePresenter<ClipboardView> {
    public static final Logger logger = Logger.forClass(ClipboardManagerPresenter.class);
    public ClipboardSource clipboardSource;

    @Override
    public void onViewAttached(BaseView view) {
        clipboardSource = ClipboardSource.getInstance(((ClipboardView) view).getContext());
    }

    @Override
    public void onStart() {
        loadClipboardHistory();
    }

    /**
     * Deletes every saved clip, then shows what is left (the live clip).
     */
    public void clearClipboardHistory() {
        Executors.BACKGROUND.execute(() -> {
            // A null where-clause makes SQLiteDatabase.delete remove every row of clip_content.
            new DatabaseHolder(clipboardSource.context).dbHelper.getWritableDatabase().delete("clip_content", null, null);
            loadClipboardHistory();
        });
    }

    public void loadClipboardHistory() {
        Executors.BACKGROUND.execute(() -> {
            try {
                Object history = new ClipboardHistoryLoader(this).apply(null);
                mainHandler.post(() -> {
                    try {
                        new ClipboardResultConsumer(this).accept(history);
                    } catch (Exception e) {
                        logger.error("Fail to show clipboard history", e);
                    }
                });
            } catch (Exception e) {
                logger.error("Fail to load clipboard history", e);
            }
        });
    }
}
