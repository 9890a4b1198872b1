// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: whether a position request is being worked on.
package app.mraid;

public enum ProcessingState { Idle, Processing }
