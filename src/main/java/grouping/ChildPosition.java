package grouping;

/** A row's group, and its child there (-1 for the header row). */
public final class ChildPosition {
    public final int groupIndex;
    public final int childIndex;

    public ChildPosition(int groupIndex, int childIndex) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
