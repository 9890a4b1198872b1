/*
 * Swallows back presses while enabled, since handleOnBackPressed does nothing, so registering it
 * blocks the back key.
 */
package fancy.lib.ads.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // Disable back key
    }
}
