/*
 * Bookmark screen contract: the presenter reads the view's Context and pushes the whole bookmark
 * list to show.
 */
package contract;

import android.content.Context;

import fancy.lib.securebrowser.model.BookmarkInfo;

import java.util.List;

import mvp.BaseView;

/**
 * The bookmark list screen.
 */
public interface BookmarkView extends BaseView {
    Context getContext();

    void showBookmarks(List<BookmarkInfo> bookmarks);
}
