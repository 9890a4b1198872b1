// Stand-in for a BidMachine SDK class (a network's ad unit in an auction), called members only.
package io.bidmachine;

public class NetworkAdUnit {
    private final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
