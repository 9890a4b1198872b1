/*
 * Matches only PairEntry objects whose key equals the given LabelPair's key; anything else,
 * including other LabelPair objects, fails. Objects.equals treats two null keys as equal.
 */
package app.videocompress.listener;

import java.util.Objects;
import java.util.function.Predicate;

import listing.LabelPair;

public final class SameGroupPredicate implements Predicate {

    public final LabelPair group;

    public SameGroupPredicate(LabelPair labelPair) {
        this.group = labelPair;
    }

    @Override
    public final boolean test(Object obj) {
        return obj instanceof LabelPair.PairEntry && Objects.equals(((LabelPair.PairEntry) obj).key, this.group.key);
    }
}
