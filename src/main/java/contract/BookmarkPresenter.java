package contract;

import fancy.lib.securebrowser.model.BookmarkInfo;

import presenter.Presenter;

/**
 * What the bookmark list screen asks of its presenter.
 */
public interface BookmarkPresenter extends Presenter {
    void undoPendingRemoves();

    void deleteBookmark(BookmarkInfo bookmarkInfo);

    void addBookmark(BookmarkInfo bookmarkInfo);
}
