package viewutil;

/**
 * A rewarded ad failed to show: it is logged and destroyed.
 */
public final class ShowFailedRunnable implements Runnable {
    public final app.videocompress.listener.WrappedSupplier activityHolder;
    public final rh.d_2 ad;

    public ShowFailedRunnable(app.videocompress.listener.WrappedSupplier activityHolder, rh.d_2 ad) {
        this.activityHolder = activityHolder;
        this.ad = ad;
    }

    @Override
    public final void run() {
        app.admob.RewardedAdProvider.LOG.error("==> onAdFailedToShowFullScreenContent", null);
        ad.destroy();
    }
}
