// Stand-in for the media player library inside an ad SDK (an SDK piece) (called members only).
package o4;

/** A parsing failure. */
public class r_2 extends java.io.IOException {
}
