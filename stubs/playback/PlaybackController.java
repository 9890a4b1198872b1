// Stand-in for a media player SDK's player (playback.PlaybackController): only its listener, called members only.
package playback;

public interface PlaybackController {

    interface Listener {
        void onIsLoadingChanged(boolean isLoading);

        void onPlaybackEvent(PlaybackEvent event);

        default void onSelectionChanged(Object selection) {
        }
    }
}
