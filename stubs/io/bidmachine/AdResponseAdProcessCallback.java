// Stand-in for a BidMachine SDK internal (ad processing log message), called members only.
package io.bidmachine;

public class AdResponseAdProcessCallback {
    public static String e(AdResponse response) {
        return "Ad response: " + response;
    }

    public static Object d(AdResponse response) {
        return response;
    }
}
