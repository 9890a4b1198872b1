/*
 * Task that reports a click on one ad to whatever listener the ad holds at the moment the task
 * runs, not when it was built.
 */
package ad.notify;

import app.ui.icons.Task;

import ads.AdListener;

public final class ClickNotifier implements Task
{
    // Properties ------------------------------------------------------------------------

    public final Ad ad;

    // Notification ----------------------------------------------------------------------

    @Override
    public void run()
    {
        // Read once into a local so the null check and the call see the same listener.
        final AdListener listener = ad.listener;
        if(listener != null)
        {
            listener.onAdClicked(ad);
        }
    }

    // Constructors ----------------------------------------------------------------------

    public ClickNotifier(final Ad ad)
    {
        this.ad = ad;
    }
}
