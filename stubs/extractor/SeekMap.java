// Stand-in for a media player library's stream metadata (the fields b10.MultiActionListener reads): called members only.
package extractor;

public class SeekMap {
    public int sampleRate;
    public long totalSamples;
}
