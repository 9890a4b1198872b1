// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: where the ad is placed.
package app.mraid;

public enum PlacementType { INLINE, INTERSTITIAL }
