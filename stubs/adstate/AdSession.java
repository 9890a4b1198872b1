// Stand-in for the BidMachine SDK's ad object state holder (adstate.AdSession); the SDK is not part of this build.
package adstate;

public class AdSession {
    public int state;
}
