// Stand-in for the BidMachine SDK's network registry (an SDK piece): only the callback type a merged lambda implements.
package io.bidmachine;

public class NetworkRegistry {
    public interface c_2 {
    }
}
