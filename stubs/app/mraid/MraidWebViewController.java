// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: drives one MRAID web view; it runs the given scripts in the page and tells its callbacks of the page's load.
package app.mraid;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.model.ScriptConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MraidWebViewController {
    public final MraidWebView webView;
    public final AtomicBoolean pageLoaded = new AtomicBoolean(false);
    public final ScriptInjector scriptInjector = new ScriptInjector();
    public final ScriptHolder scriptHolder = new ScriptHolder();
    public boolean muted;
    public OrientationProperties lastOrientationProperties = new OrientationProperties();

    public interface Callbacks {
        void onContentReady();

        void onPageFinished(String url);
    }

    public static class ScriptInjector {
        public final List<ScriptConfig> injected = new ArrayList<>();

        public void inject(String baseUrl, ScriptConfig script) {
            injected.add(script);
        }
    }

    public static class ScriptHolder {
        public List<ScriptConfig> scripts = new ArrayList<>();
    }

    public MraidWebViewController(Context context, Callbacks callbacks, long timeoutMs) {
        webView = new MraidWebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded.set(true);
                callbacks.onContentReady();
                callbacks.onPageFinished(url);
            }
        });
    }

    public void runScript(String script) {
        if (script != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    public void setViewable(boolean viewable) {
        runScript("mraid.viewable = " + viewable + ";");
    }

    public void setState(ViewState state) {
        runScript("mraid.state = '" + state.name().toLowerCase() + "';");
    }

    public void setSupportedFeatures(SupportedFeatures features) {
    }

    public void setPlacementType(PlacementType type) {
        runScript("mraid.placementType = '" + type.name().toLowerCase() + "';");
    }

    public void destroy() {
        webView.destroy();
    }
}
