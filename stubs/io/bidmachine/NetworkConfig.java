// Stand-in for a BidMachine SDK internal (io.bidmachine.NetworkConfig, an ad network's config): only the member the app's merged handler calls; the SDK is not part of this build.
package io.bidmachine;

public class NetworkConfig {
    public String networkKey;

    public String getNetworkKey() {
        return networkKey;
    }
}
