package com.ironsource;

import common.Executors;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

import io.DeferredTaskRunnable;

/**
 * The app's merged runnable under an SDK name. kind 1: removes a bookmark after the store's
 * 4-second undo window, and reloads the list without it at once.
 */
public final class DeleteBookmarkTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeleteBookmarkTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        WebBrowserBookmarkPresenter presenter = (WebBrowserBookmarkPresenter) target;
        presenter.bookmarkManager.removeHistory(((BookmarkInfo) argument).id, true);
        Executors.BACKGROUND.execute(new DeferredTaskRunnable(presenter, 2));
    }
}
