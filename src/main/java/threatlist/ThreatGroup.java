package threatlist;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled section of the threat list.
 */
public abstract class ThreatGroup<T> {
    public String title;
    public int iconResId;
    public List<T> threats = new ArrayList<>();

    public int getItemCount() {
        return threats == null ? 0 : threats.size();
    }
}
