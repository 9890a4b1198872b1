/*
 * The calls a browser tab's screen makes on its presenter, mostly keyed by tab id or url: the
 * tab's url, title and thumbnail, history, closing tabs, desktop mode per url, bookmark state and
 * text zoom. cacheThumbnail keys a bitmap by url, while saveThumbnail keys it by tab id.
 */
package contract;

import android.graphics.Bitmap;

import presenter.Presenter;

/**
 * What a browser tab's screen asks of its presenter.
 */
public interface TabPresenter extends Presenter {
    void removeTabListener();

    void openTab(String url);

    void updateTabUrl(long tabId, String url);

    void updateTabTitle(long tabId, String title);

    void saveHistory(String url, String title);

    void saveThumbnail(long tabId, Bitmap bitmap);

    void closeTab(long tabId);

    void toggleDesktopMode(String url);

    boolean isDesktopMode(String url);

    void checkBookmark(String url, String title);

    void onTabUpdated(String url, String title);

    void cacheThumbnail(String url, Bitmap bitmap);

    void saveTextZoom(int zoomValue);
}
