/*
 * Task that reports the result of showing one ad to the ad's current listener when run; a null
 * listener means the result is dropped.
 */
package ad.notify;

import app.ui.icons.Task;

import model.Result;

import ads.AdListener;

public final class ShowNotifier implements Task
{
    // Properties ------------------------------------------------------------------------

    public final Ad ad;
    /**
     * Passed unchanged to onAdShown; fixed at construction.
     */
    public final Result result;

    // Notification ----------------------------------------------------------------------

    @Override
    public void run()
    {
        // Read once so the null check and the call use the same reference.
        final AdListener listener = ad.listener;
        if(listener != null)
        {
            listener.onAdShown(ad, result);
        }
    }

    // Constructors ----------------------------------------------------------------------

    public ShowNotifier(final Ad ad, final Result result)
    {
        this.ad = ad;
        this.result = result;
    }
}
