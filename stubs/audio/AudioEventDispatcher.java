package audio;

/** Stand-in for the media player's audio event dispatcher (an SDK piece): holds the listener the merged lambdas call. */
public class AudioEventDispatcher {
    public io.bidmachine.media3.exoplayer.d_2.a_2 listener;
}
