/*
 * Checks whether the url, or failing that the title, matches a saved bookmark. It then posts a
 * ViewUpdateTask with the boolean result to the presenter's handler, which sets the view's flag.
 */
package app.browser.task;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class CheckBookmarkTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final String url;
    public final String title;

    public CheckBookmarkTask(WebBrowserTabPresenter presenter, String url, String title) {
        this.presenter = presenter;
        this.url = url;
        this.title = title;
    }

    @Override
    public void run() {
        final WebBrowserTabPresenter presenter = this.presenter;
        final String url = this.url;

        BookmarkInfo bookmark = presenter.historyManager.database.findBookmark(url);

        boolean flag = bookmark != null;

        // The title is looked up only when the url found nothing and the title differs from the
        // url ignoring case; a page whose title equals its url is therefore queried once.
        if (!flag && !url.equalsIgnoreCase(this.title)) {
            BookmarkInfo bookmark2 = presenter.historyManager.database.findBookmark(this.title);
            flag = bookmark2 != null;
        }

        presenter.handler.post(new ViewUpdateTask(presenter, flag));
    }
}
