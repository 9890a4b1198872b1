// Stand-in for a BidMachine SDK internal that the build keeps under app/ads/omsdk (obfuscated r1: a request listener); the SDK is not part of this build.
package app.ads.omsdk;

public class r1_2 {
}
