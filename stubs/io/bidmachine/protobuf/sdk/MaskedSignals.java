// Stand-in for the BidMachine SDK's masked-signals message (io.bidmachine.protobuf.sdk.MaskedSignals); the SDK is not part of this build.
package io.bidmachine.protobuf.sdk;

public final class MaskedSignals {

    public static final class Builder {
    }
}
