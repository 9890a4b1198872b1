/*
 * Back-press callback whose handler does nothing, so while it is enabled the back press is simply
 * swallowed.
 */
package fancy.lib.notificationclean.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback
{
    @Override
    public final void handleOnBackPressed()
    {
    }

    public NoOpBackCallback(final boolean handleBackPress) {
        super(handleBackPress);
    }
}
