/*
 * CountDownProgressButton countdown callback that holds a NativeInterstitialActivity; it declares
 * nothing beyond its constructor.
 */
package ui.callbacks;

import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.ads.ui.view.CountDownProgressButton;

public final class NativeInterstitialClickListener implements CountDownProgressButton.CountDownCallback {
    public final NativeInterstitialActivity activity;

    public NativeInterstitialClickListener(NativeInterstitialActivity activity) {
        this.activity = activity;
    }
}
