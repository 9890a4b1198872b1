package app.browser.view;

import android.content.Context;

import mvp.BaseView;

/**
 * The page state a browser tab shows: bookmarked or not, the number of open tabs, the text zoom.
 */
public interface BrowserView extends BaseView {
    Context getContext();

    /**
     * Whether the page is bookmarked.
     */
    void setFlag(boolean bookmarked);

    /**
     * The number of open tabs.
     */
    void setZoom(int tabCount);

    void setTextZoom(int textZoom);
}
