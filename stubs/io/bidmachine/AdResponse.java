// Stand-in for a BidMachine SDK internal (an ad response), called members only.
package io.bidmachine;

public class AdResponse {

    // Supplies the response's log value; with no SDK the response itself stands for it.
    public static Object f(AdResponse response) {
        return response;
    }

    public static Object g(AdResponse response) {
        return response;
    }

    public static Object e(AdResponse response) {
        return response;
    }
}
