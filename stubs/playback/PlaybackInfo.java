// Stand-in for a media player SDK's playback state (playback.PlaybackInfo): whether the player is loading, and its track selection.
package playback;

public class PlaybackInfo {
    public final boolean isLoading;
    public SelectionResult selectionResult;

    /** The player's track-selection result. */
    public static final class SelectionResult {
        public Object selection;
    }

    public PlaybackInfo(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
