/*
 * Task that delivers one reward for one ad to the ad's listener when run, doing nothing if that
 * listener is null.
 */
package ad.notify;

import app.ui.icons.Task;

import model.Reward;

import ads.AdListener;

public final class RewardNotifier implements Task
{
    // Properties ------------------------------------------------------------------------

    public final Ad ad;
    /**
     * Handed unchanged to onAdReward; no null check is made here.
     */
    public final Reward reward;

    // Notification ----------------------------------------------------------------------

    @Override
    public void run()
    {
        // A single read keeps the null check and the call on the same listener.
        final AdListener listener = ad.listener;
        if(listener != null)
        {
            listener.onAdReward(ad, reward);
        }
    }

    // Constructors ----------------------------------------------------------------------

    public RewardNotifier(final Ad ad, final Reward reward)
    {
        this.ad = ad;
        this.reward = reward;
    }
}
