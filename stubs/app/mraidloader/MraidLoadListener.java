// Stand-in for BidMachine MRAID renderer, an ad SDK piece: it renders nothing; the loaded view's events are dropped (called members only).
package app.mraidloader;

import android.webkit.WebView;

import app.errors.MraidError;
import app.model.PictureRequest;
import app.mraid.MraidView;
import app.mraid.MraidWebView;
import app.mraid.OrientationProperties;

public class MraidLoadListener implements MraidView.Listener {
    public MraidLoadListener(MraidLoadTask task, Object loadCallback, Object adRequest, view.listeners.WebViewListener webViewListener) {
    }

    @Override public void onReady(MraidView view) { }
    @Override public void onLoadFailed(MraidView view, MraidError error) { }
    @Override public void onClose(MraidView view) { }
    @Override public void onExpanded(MraidView view) { }
    @Override public void onExpandFailed(MraidView view, MraidError error) { }
    @Override public void onOrientationChanged(MraidView view, OrientationProperties properties) { }
    @Override public void onAudioChanged(MraidView view, boolean muted) { }
    @Override public void onUrlRequested(MraidView view, String url) { }
    @Override public void onExpandRequested(MraidView view, String url) { }
    @Override public void onResizeRequested(MraidView view, String url) { }
    @Override public void onPageLoaded(MraidView view, String url, WebView webView, boolean muted) { }
    @Override public void onCalendarRequested(MraidView view, String event) { }
    @Override public void onPictureRequested(MraidView view, PictureRequest request) { }
    @Override public boolean onResizeValidate(MraidView view, MraidWebView area, OrientationProperties properties, boolean customClose) { return false; }
    @Override public void onShowFailed(MraidView view, MraidError error) { }
    @Override public void onUnloaded(MraidView view) { }
    @Override public boolean onBackPressed(MraidView view) { return false; }
}
