package decoder;

/** Stand-in for the media player's decoder counters (an SDK piece). */
public class DecoderStats {
}
