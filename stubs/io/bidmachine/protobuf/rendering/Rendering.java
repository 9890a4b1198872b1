// Stand-in for the BidMachine SDK's rendering message (io.bidmachine.protobuf.rendering.Rendering); the SDK is not part of this build.
package io.bidmachine.protobuf.rendering;

public final class Rendering {

    private Rendering() {
    }

    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }
}
