// Stand-in for a media player SDK's playback event (playback.PlaybackEvent), handed on to a player listener.
package playback;

public class PlaybackEvent {
}
