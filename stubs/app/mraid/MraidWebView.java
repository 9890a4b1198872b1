// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the web view an MRAID page runs in.
package app.mraid;

import android.content.Context;
import android.webkit.WebView;

public class MraidWebView extends WebView {
    public boolean shown;

    public MraidWebView(Context context) {
        super(context);
    }

    public void onShown() {
        shown = true;
    }

    public void onHidden() {
        shown = false;
    }
}
