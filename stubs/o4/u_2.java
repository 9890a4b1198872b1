// Stand-in for the media player library inside an ad SDK (its player, obfuscated o4.u_2): called members only.
package o4;

public class u_2 {

    // A player listener.
    public interface c_2 {
        void onPlaybackStateChanged(int state);

        void onPlaybackParametersChanged(Object parameters);

        default void onRenderedFirstFrame() {
        }

        default void onCues(java.util.List cues) {
        }
    }
}
