/*
 * Task that tells the ad's current listener the ad has expired; the listener is looked up when the
 * task runs, and a null listener means no call.
 */
package ad.notify;

import app.ui.icons.Task;

import ads.AdListener;

public final class ExpiredNotifier implements Task
{
    // Properties ------------------------------------------------------------------------

    public final Ad ad;

    // Notification ----------------------------------------------------------------------

    @Override
    public void run()
    {
        // Read once so the null check and the call use the same reference.
        final AdListener listener = ad.listener;
        if(listener != null)
        {
            listener.onAdExpired(ad);
        }
    }

    // Constructors ----------------------------------------------------------------------

    public ExpiredNotifier(final Ad ad)
    {
        this.ad = ad;
    }
}
