package com.applovin.impl.mediation.ads;

import java.util.List;

import contract.BookmarkView;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

/**
 * The app's lambda filed under an SDK name. Kind 4: the browser's filtered bookmark list, posted to
 * the bookmarks screen.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(int kind, Object first, Object second) {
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
