// Stand-in for media3's extractor type (obfuscated k5.n): the FLAC extension's extractor is looked up by name.
package k5;

public interface n_2 {
}
