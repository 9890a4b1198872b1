/*
 * Lazily builds the log text used when an ad unit's format is missing or not recognised, naming
 * the network.
 */
package io.bidmachine;

import text.TripleConcat;

public final class j2_2 implements lazy.ValueProvider {

    public final String a;

    public j2_2(String networkName) {
        this.a = networkName;
    }

    @Override
    public final Object get() {
        return TripleConcat.concat("Network (", a, ") adUnit register fail: format not provided");
    }

}
