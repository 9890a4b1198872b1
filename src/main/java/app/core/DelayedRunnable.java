/*
 * Runnable that performs one of five actions on target, selected by opCode. The caller must pair
 * each opCode with a target of the matching type, or run throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.rj1;

import android.view.View;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

public final class DelayedRunnable implements Runnable {
    /**
     * 0 calls rj1.b, 1 q4_2.u, 2 n0_2.c, 3 w2_2.a; any other value hides the browser loading view.
     */
    public final int opCode;
    public final Object target;

    public DelayedRunnable(Object target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                ((rj1) this.target).b();
                return;
            case 1:
                com.applovin.impl.q4_2.u((com.applovin.impl.q4_2) this.target);
                return;
            case 2:
                ((f9.n0_2) this.target).c();
                return;
            case 3:
                com.vungle.ads.internal.w2_2.a((com.vungle.ads.internal.w2_2) this.target);
                return;
            // Changing a View's visibility must happen on the main thread, so a runnable with this
            // opCode must be posted there.
            default:
                ((WebBrowserActivity) this.target).loadingView.setVisibility(View.GONE);
                return;
        }
    }
}
