// Stand-in for the media player library inside an ad SDK (its playback info, obfuscated x4.g1_2): called members only.
package x4;

public class g1_2 {
    // Playback state.
    public int e;
    // Playback parameters.
    public Object o;
}
