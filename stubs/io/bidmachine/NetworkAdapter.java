// Stand-in for the BidMachine SDK's network adapter (io.bidmachine.NetworkAdapter): the two versions its init log names (called members only); the SDK is not part of this build.
package io.bidmachine;

public abstract class NetworkAdapter {
    public abstract String obtainNetworkSdkVersion();

    public abstract String getAdapterVersion();
}
