/*
 * Pushes a flag, a zoom level and the saved text zoom into the tab presenter's BrowserView. It
 * stops early when the view or its context is null.
 */
package app.browser.task;

import android.content.Context;
import android.content.SharedPreferences;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import app.browser.view.BrowserView;

public final class RestoreViewStateTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final boolean flag;
    public final int zoom;

    public RestoreViewStateTask(WebBrowserTabPresenter presenter, boolean flag, int zoom) {
        this.presenter = presenter;
        this.flag = flag;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        final BrowserView view = (BrowserView)this.presenter.view;

        if (view == null) {
            return;
        }

        // The context is needed for the preferences lookup below, so a null context ends the run
        // before any setter is called.
        final Context context = view.getContext();

        if (context == null) {
            return;
        }

        view.setFlag(this.flag);

        view.setZoom(this.zoom);

        final SharedPreferences prefs = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);

        // The text zoom comes from the web_text_zoom key in the secure_browser preferences and
        // defaults to 100 when the key is absent or the preferences object is null.
        final int textZoom = (prefs != null) ? prefs.getInt("web_text_zoom", 100) : 100;

        view.setTextZoom(textZoom);
    }
}
