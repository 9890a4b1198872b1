// Stand-in for the BidMachine SDK's ad format: a type only; the SDK is not part of this build.
package io.bidmachine;

public class AdsFormat {
}
