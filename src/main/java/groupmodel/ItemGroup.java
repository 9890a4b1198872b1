package groupmodel;

import java.util.List;

/** A titled group of items, shown as a header row with its items below it. */
public class ItemGroup<T> {
    public final String title;
    public final List<T> items;

    public ItemGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }
}
