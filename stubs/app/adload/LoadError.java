// Stand-in for BidMachine MRAID renderer, an ad SDK piece: it renders nothing (called members only).
package app.adload;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
