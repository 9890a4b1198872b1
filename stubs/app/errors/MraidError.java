// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: an MRAID error, its code and message.
package app.errors;

public class MraidError {
    public final int code;
    public final String message;

    public MraidError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
