package com.applovin.impl.mediation.ads;

import java.util.List;

import contract.BookmarkView;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

/**
 * The app's lambda filed in an SDK package. Kind 4: the browser's filtered bookmark list, posted to
 * the bookmarks screen.
 */
public final class ShowBookmarksStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShowBookmarksStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        BookmarkView view = (BookmarkView) ((WebBrowserBookmarkPresenter) first).view;
        if (view != null) {
            view.showBookmarks((List<BookmarkInfo>) second);
        }
    }
}
