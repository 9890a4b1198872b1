package junk;

import java.util.ArrayList;
import java.util.List;

/** One entry of junk, such as an app's cache: its files and whether it is picked for cleaning. Equal by key. */
public class JunkItem extends JunkGroup {
    public String name;
    public String description;
    public final List<String> paths = new ArrayList<>();
    public boolean selected;

    public JunkItem(String key) {
        super(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JunkItem && ((JunkItem) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
