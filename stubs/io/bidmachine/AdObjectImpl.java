// Stand-in for the BidMachine SDK's ad object (io.bidmachine.AdObjectImpl); the SDK is not part of this build; called members only.
package io.bidmachine;

public class AdObjectImpl {

    // Supplies the log value for a response; with no SDK the response itself stands for it.
    public static Object d(AdResponse response) {
        return response;
    }
}
