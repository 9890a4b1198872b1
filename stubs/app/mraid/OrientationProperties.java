// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the orientation a page asks for.
package app.mraid;

public class OrientationProperties {
    public boolean allowOrientationChange = true;
}
