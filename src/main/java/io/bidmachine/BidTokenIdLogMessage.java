/*
 * Supplies a log line that puts the given bid token ID after a fixed prefix, and builds it each
 * time get() is called.
 */
package io.bidmachine;

import core.StringConcat;

import logging.MessageSupplier;

public final class BidTokenIdLogMessage implements MessageSupplier {
    public final String a;

    public BidTokenIdLogMessage(String tokenId) {
        this.a = tokenId;
    }

    @Override
    public final Object get() {
        return StringConcat.concat("BidTokenId from bidPayload - ", this.a);
    }
}
