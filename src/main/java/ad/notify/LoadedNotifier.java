/*
 * Task that tells the ad's current listener the ad has loaded; the listener is read at run time,
 * and no call is made when it is null.
 */
package ad.notify;

import app.ui.icons.Task;

import ads.AdListener;

public final class LoadedNotifier implements Task
{
    // Properties ------------------------------------------------------------------------

    public final Ad ad;

    // Notification ----------------------------------------------------------------------

    @Override
    public void run()
    {
        // Read once so the null check and the call see the same listener.
        final AdListener listener = ad.listener;
        if(listener != null)
        {
            listener.onAdLoaded(ad);
        }
    }

    // Constructors ----------------------------------------------------------------------

    public LoadedNotifier(final Ad ad)
    {
        this.ad = ad;
    }
}
