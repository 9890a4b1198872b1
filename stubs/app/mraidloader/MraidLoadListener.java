// Stand-in for BidMachine MRAID renderer, an ad SDK piece: it renders nothing (called members only).
package app.mraidloader;

public class MraidLoadListener {
    public MraidLoadListener(MraidLoadTask task, Object loadCallback, Object adRequest, view.listeners.WebViewListener webViewListener) {
    }
}
