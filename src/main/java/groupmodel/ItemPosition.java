package groupmodel;

/** Where a row of the flat list lies: a group header (type 2, childIndex -1) or a child (type 1). */
public final class ItemPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public final int type;
    public final int groupIndex;
    public final int childIndex;

    public ItemPosition(int type, int groupIndex, int childIndex) {
        this.type = type;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
