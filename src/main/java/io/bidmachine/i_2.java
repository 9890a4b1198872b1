/*
 * Lazily produces a value chosen by the kind code given at construction: kind 0 forwards the owner
 * and argument to AdRequest.g, and any other kind formats a cache removal message.
 */
package io.bidmachine;

import mediation.AdCache;
import mediation.CachedAd;

public final class i_2 implements lazy.ValueProvider {

    public final int a;
    public final Object b;
    public final Object c;

    public i_2(int kind, Object owner, Object argument) {
        this.a = kind;
        this.b = owner;
        this.c = argument;
    }

    @Override
    public final Object get() {
        switch (a) {
            case 0: {
                return AdRequest.g((AdRequest) b, (lazy.ValueProvider) c);
            }
            // Every nonzero kind lands here, so the owner must be an AdCache and the argument a
            // CachedAd.
            default: {
                final AdCache cache = (AdCache) b;
                final CachedAd ad = (CachedAd) c;
                return String.format("Remove ad from caches (%s, size - %s)", ad, cache.sizeOf(ad.format));
            }
        }

    }

}
