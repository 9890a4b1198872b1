// Stand-in for BidMachine MRAID renderer, an ad SDK piece: it renders nothing (called members only).
package app.mraidloader;

import android.content.Context;

public class MraidLoadTask {
    public Context context;
    public view.listeners.WebViewListener webViewListener;
    public Object loadCallback;
    public Object adRequest;
    public java.util.List<app.model.ScriptConfig> options;
    public app.mraid.MraidView mraidView;
    public app.adload.LoadError lastError;

    /** The MRAID features the ad may use. */
    public java.util.List<String> getViewConfig() {
        return java.util.Collections.emptyList();
    }

    public void onLoadError(app.adload.LoadError error) {
        lastError = error;
    }
}
