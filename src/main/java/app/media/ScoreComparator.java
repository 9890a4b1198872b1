/*
 * Adapts a decoder score function into a Comparator so that sorting places higher-scoring items
 * first.
 */
package app.media;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final CodecLookup.ScoreFunction ranker;

    public ScoreComparator(CodecLookup.ScoreFunction ranker) {
        this.ranker = ranker;
    }

    // Orders higher scores first.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o2) {
        CodecLookup.ScoreFunction ranker = this.ranker;
        // For scores 1 and 0, compare returns 0 - 1 = -1, so the item scoring 1 sorts earlier.
        return ranker.getScore(o2) - ranker.getScore(o);
    }
}
