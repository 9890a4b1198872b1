package io.bidmachine;

import core.StringConcat;

import logging.MessageSupplier;

public final class r1_2 implements MessageSupplier {
    public final String a;

    public r1_2(String tokenId) {
        this.a = tokenId;
    }

    @Override
    public final Object get() {
        // For token id "abc" this gives "BidTokenId from bidPayload - abc".
        return StringConcat.concat("BidTokenId from bidPayload - ", this.a);
    }
}
