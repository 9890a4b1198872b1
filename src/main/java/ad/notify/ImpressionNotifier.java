/*
 * Task that reports an impression result for one ad to the ad's listener when run, and skips the
 * call when the ad has no listener.
 */
package ad.notify;

import app.ui.icons.Task;

import model.Result;

import ads.AdListener;

public final class ImpressionNotifier implements Task
{
    // Properties ------------------------------------------------------------------------

    public final Ad ad;
    /**
     * The result object handed unchanged to onAdImpression; it is fixed at construction.
     */
    public final Result impression;

    // Notification ----------------------------------------------------------------------

    @Override
    public void run()
    {
        // One read of the listener field guards against it changing between the check and the
        // call.
        final AdListener listener = ad.listener;
        if(listener != null)
        {
            listener.onAdImpression(ad, impression);
        }
    }

    // Constructors ----------------------------------------------------------------------

    public ImpressionNotifier(final Ad ad, final Result impression)
    {
        this.ad = ad;
        this.impression = impression;
    }
}
