package player;

/** Stand-in for the media player's interface (the renamed media3 Player): its event listener. */
public interface VideoPlayer {
    /** Player events; each has an empty default. playbackState: 1 idle, 2 buffering, 3 ready, 4 ended. */
    interface CueListener {
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }
}
