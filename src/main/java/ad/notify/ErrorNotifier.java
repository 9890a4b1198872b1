/*
 * Task that passes one load error for one ad to the ad's current listener when run; nothing
 * happens if the ad has no listener.
 */
package ad.notify;

import app.ui.icons.Task;

import app.ui.util.LoadError;

import ads.AdListener;

public final class ErrorNotifier implements Task
{
    // Properties ------------------------------------------------------------------------

    public final Ad ad;
    /**
     * Passed to the listener exactly as given; no null check is made here.
     */
    public final LoadError error;

    // Notification ----------------------------------------------------------------------

    @Override
    public void run()
    {
        // A single read keeps the null check and the call on the same listener reference.
        final AdListener listener = ad.listener;
        if(listener != null)
        {
            listener.onAdError(ad, error);
        }
    }

    // Constructors ----------------------------------------------------------------------

    public ErrorNotifier(final Ad ad, final LoadError error)
    {
        this.ad = ad;
        this.error = error;
    }
}
