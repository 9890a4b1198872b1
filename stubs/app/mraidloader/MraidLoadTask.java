// Stand-in for BidMachine MRAID renderer, an ad SDK piece: it renders nothing (called members only).
package app.mraidloader;

import android.content.Context;

public class MraidLoadTask {
    public Context context;
    public view.listeners.WebViewListener webViewListener;
    public Object loadCallback;
    public Object adRequest;
    public Object options;
    public app.mraid.MraidView mraidView;
    public app.adload.LoadError lastError;

    public Object getViewConfig() {
        return null;
    }

    public void onLoadError(app.adload.LoadError error) {
        lastError = error;
    }
}
