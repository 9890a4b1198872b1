package indexer;

/** Gives the fast scroller the title shown for an adapter position, or null. */
public interface TitleSource {
    String getTitle(int position);
}
