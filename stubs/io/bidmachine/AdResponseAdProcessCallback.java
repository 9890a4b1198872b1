// Stand-in for a BidMachine SDK internal (ad processing log message), called members only.
package io.bidmachine;

public class AdResponseAdProcessCallback {
    public static String e(AdResponse response) {
        return "Ad response: " + response;
    }

    public static Object d(AdResponse response) {
        return response;
    }

    public static Object h(AdResponse response) {
        return response;
    }

    public static Object a(AdResponse response) {
        return response;
    }

    public static Object m(AdResponse response) {
        return response;
    }

    public static String k(adsdk.AdError error) {
        return "Ad error: " + error.code + ", " + error.message;
    }
}
