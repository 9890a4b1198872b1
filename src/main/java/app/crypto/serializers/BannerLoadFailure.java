/*
 * Holds one target object whose type depends on the constructor: a network ad unit that get()
 * turns into a banner-load failure message, or a list kept by the event constructor.
 */
package app.crypto.serializers;

import ads.MessageSupplier;

import app.core.TripleConcat;

import app.crypto.serializers.b_2;

import io.bidmachine.NetworkAdUnit;

import java.util.List;

public final class BannerLoadFailure implements c30.q_2.a_2, MessageSupplier {
    public final Object target;

    @Override
    public final Object get() {
        // Needs the NetworkAdUnit constructor, since the target is cast to that type before its id
        // is read.
        return TripleConcat.concat("Fail to load banner (Can't find reserved GAMAd by network ad unit id - ", ((NetworkAdUnit) this.target).getId(), ")");
    }

    @Override
    public final void invoke(Object t) {
        ((b_2) t).getClass();
    }

    public BannerLoadFailure(b_2.a_2 event, List list) {
        super();
        this.target = list;
    }

    public BannerLoadFailure(NetworkAdUnit networkAdUnit) {
        super();
        this.target = networkAdUnit;
    }
}
