/*
 * Reports a failed fetch to onFetchResult, asking for the refresh time to be recorded.
 */
package app.remoteconfig;

public final class ForcedRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        RemoteConfigManager2.onFetchResult(false, true);
    }
}
