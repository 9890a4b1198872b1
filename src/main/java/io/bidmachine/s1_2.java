/*
 * Supplies the log line for an expired bid token and reads the token's ID only when get() is
 * called.
 */
package io.bidmachine;

import core.StringConcat;

import logging.MessageSupplier;

public final class s1_2 implements MessageSupplier {
    public final Object a;

    public s1_2(Object token) {
        this.a = token;
    }

    @Override
    public Object get() {
        return StringConcat.concat("BidToken expired - ", ((BidToken) this.a).getId());
    }
}
