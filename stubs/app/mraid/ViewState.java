// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the MRAID view states.
package app.mraid;

public enum ViewState { LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN }
