/*
 * Function0 whose result depends on kind. Kind 0 returns o6_2.d(). Any other kind returns the
 * fixed text "onPageStarted". The logLevel value it reads does not affect the result.
 */
package ads.internal;

import com.inmobi.media.o6_2;

import functions.Function0;

import webview.WebViewCallbacks;

public final class PageStartedSupplier implements Function0 {
    public final int kind;

    public PageStartedSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return o6_2.d();
            default:
                int logLevel = WebViewCallbacks.Settings.logLevel;
                return "onPageStarted";
        }
    }
}
