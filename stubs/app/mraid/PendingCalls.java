// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: calls waiting for the page (none are queued here).
package app.mraid;

public class PendingCalls {
}
