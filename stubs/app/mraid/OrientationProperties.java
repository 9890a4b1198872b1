// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the orientation a page asks for (a type only: nothing reads it here).
package app.mraid;

public class OrientationProperties {
}
