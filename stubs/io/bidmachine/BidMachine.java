// Stand-in for the BidMachine SDK entry point (io.bidmachine.BidMachine): the SDK is not part of this build; called members only.
package io.bidmachine;

public final class BidMachine {

    private BidMachine() {
    }

    // Supplies the SDK's log value for a switch; the switch value itself stands for it here.
    public static Object l(Boolean enabled) {
        return enabled;
    }
}
