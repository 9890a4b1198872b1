// Stand-in for a media player library's container extractor (inside an ad SDK, renamed v40): extracts nothing; the library is not part of this build.
package v40;

import a40.StreamExtractor;

public final class ContainerExtractor implements StreamExtractor {
}
