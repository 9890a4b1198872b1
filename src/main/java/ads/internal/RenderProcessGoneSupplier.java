/*
 * Function0 whose result depends on kind. Kind 0 returns o6_2.b(). Any other kind returns the
 * fixed text "onRenderProcessGone". The logLevel value it reads does not affect the result.
 */
package ads.internal;

import com.inmobi.media.o6_2;

import functions.Function0;

import webview.WebViewCallbacks;

public final class RenderProcessGoneSupplier implements Function0 {
    public final int kind;

    public RenderProcessGoneSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return o6_2.b();
            default:
                int logLevel = WebViewCallbacks.Settings.logLevel;
                return "onRenderProcessGone";
        }
    }
}
