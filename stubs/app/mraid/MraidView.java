// Stand-in for BidMachine MRAID renderer, an ad SDK piece: it renders nothing (called members only).
package app.mraid;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MraidView extends FrameLayout {
    private final WebView webView;

    public MraidView(Context context, MraidCallbacks callbacks, String placement, Object unused, Object viewConfig, int timeoutMs, Object options, app.mraidloader.MraidLoadListener listener) {
        super(context);
        webView = new WebView(context);
    }

    public void load(String markup) {
    }

    public WebView getWebView() {
        return webView;
    }
}
