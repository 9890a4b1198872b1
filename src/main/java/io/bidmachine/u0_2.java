/*
 * Receives the outcome that z_2.a reports for a successful auction. An error clears the network
 * auction state and is passed on to the listener. A response is first marked Busy or Idle,
 * depending on whether a listener can still take it, and may be added to the shared list held by
 * y0_2.a() under its lock a. It is then either released or handed to the listener. The release
 * path returns without calling b().
 */
package io.bidmachine;

import adcore.AdError;

import io.bidmachine.protobuf.AdCachePlacementControl;

import java.util.ArrayList;

import transport.AdLogger;

/**
 * Finishes an AdResponseLoader.b_2 auction: stores cacheable responses, then delivers to the
 * listener if it is still present.
 */
public final class u0_2 implements z_2.a_2 {
    public final AdResponseLoader.b_2 a;

    public u0_2(AdResponseLoader.b_2 auctionCallback) {
        this.a = auctionCallback;
    }

    @Override
    public final void a(AdError adError) {
        AdResponseLoader.b_2 callback = this.a;
        callback.d.notifyNetworkAuctionResult(null);
        callback.d.notifyNetworkClearAuction();

        AdResponseLoader.a_2 listener = callback.c();
        if (listener != null) {
            listener.a(adError);
        }
        callback.b();
    }

    @Override
    public final void b(AdResponse response) {
        AdResponseLoader.b_2 callback = this.a;
        // Makes the same checks as c() but without claiming the listener, so the status can be set
        // before caching.
        boolean noListener = callback.g.get()
                || callback.f.get()
                || callback.e.get() == null;
        response.setStatus(noListener ? z0_2.Idle : z0_2.Busy);

        y0_2 responseManager = y0_2.a();

        boolean cached = response.canCache();
        if (cached) {
            AdLogger.log("AdResponseManager", new w0_2(response));

            // The scan and any change to the shared list happen under the manager's lock a.
            synchronized (responseManager.a) {
                AdRequestParameters params = response.getAdRequestParameters();
                ArrayList<AdResponse> respList = responseManager.b;

                AdResponse oldestBusy = null;
                AdResponse worstIdle = null;
                int busyCount = 0;
                int matchedCount = 0;

                // Counts cached responses whose parameters match, and remembers the cheapest Idle
                // one and the first Busy one found.
                for (AdResponse resp : respList) {
                    if (!params.isParametersMatched(resp.getAdRequestParameters())) continue;
                    matchedCount++;
                    if (resp.getStatus() == z0_2.Idle) {
                        if (worstIdle == null || worstIdle.getPrice() > resp.getPrice()) {
                            worstIdle = resp;
                        }
                    } else if (resp.getStatus() == z0_2.Busy) {
                        busyCount++;
                        if (oldestBusy == null) {
                            oldestBusy = resp;
                        }
                    }
                }

                // Pick the cached response to evict if the cache for these parameters is full.
                if (response.getStatus() == z0_2.Busy && oldestBusy != null) {
                    // The Busy limit comes from the placement control for the ad type's name; a
                    // missing control or a non-positive value means 2.
                    AdCachePlacementControl control = (AdCachePlacementControl) y0_2.d.get(params.getAdsType().getName());
                    int maxBusy = control != null ? control.getMaxRetainCount() : 0;
                    if (maxBusy <= 0) maxBusy = 2;

                    // Example: with a limit of 2 and two Busy matches, the first Busy response is
                    // set to Idle. The eviction candidate is then the cheapest Idle response if
                    // its price is not higher than the demoted one's, otherwise the demoted
                    // response itself.
                    if (busyCount >= maxBusy) {
                        oldestBusy.setStatus(z0_2.Idle);
                        oldestBusy = (worstIdle != null && !(worstIdle.getPrice() > oldestBusy.getPrice())) ? worstIdle : oldestBusy;
                    } else {
                        oldestBusy = worstIdle;
                    }
                } else {
                    oldestBusy = worstIdle;
                }

                // The cache size limit is chosen the same way, with a default of 8.
                AdCachePlacementControl control = (AdCachePlacementControl) y0_2.d.get(params.getAdsType().getName());
                int maxCache = control != null ? control.getMaxCacheSize() : 0;
                if (maxCache <= 0) maxCache = 8;

                // Example: limit 8, 8 matches and a candidate priced 1.0. A response at 1.2
                // replaces the candidate, which is notified as expired; a response at 0.8 is not
                // cached.
                if (matchedCount < maxCache || oldestBusy == null) {
                    respList.add(response);
                } else if (response.getPrice() >= oldestBusy.getPrice()) {
                    oldestBusy.notifyExpired(true);
                    respList.remove(oldestBusy);
                    respList.add(response);
                }
            }
        }

        // With no listener, the cached copy, if any, stays Idle in the list and this response
        // object is released.
        if (noListener) {
            response.release();
            return;
        }

        // The winner is reported before delivery; if the listener vanished in between, the
        // response is set back to Idle.
        callback.d.notifyNetworkAuctionResult(response.getWinnerNetworkAdUnit());
        AdResponseLoader.a_2 listener = callback.c();
        if (listener != null) {
            listener.b(response);
        } else {
            response.setStatus(z0_2.Idle);
        }
        callback.b();
    }
}
