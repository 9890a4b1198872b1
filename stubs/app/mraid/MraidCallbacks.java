// Stand-in for BidMachine MRAID renderer, an ad SDK piece: it renders nothing (called members only).
package app.mraid;

public interface MraidCallbacks {
}
