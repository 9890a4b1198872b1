// Stand-in for a media player library's stream extractor type (inside an ad SDK, renamed a40); the library is not part of this build.
package a40;

public interface StreamExtractor {
}
