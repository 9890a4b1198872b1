// Stand-in for a media player SDK's playback state (playback.PlaybackInfo): whether the player is loading.
package playback;

public class PlaybackInfo {
    public final boolean isLoading;

    public PlaybackInfo(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
