// Stand-in for the media player library inside an ad SDK (an SDK piece) (called members only).
package b5;

/** A decoding failure. */
public class d_2 extends Exception {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }

    public d_2(Throwable cause) {
        super(cause);
    }
}
