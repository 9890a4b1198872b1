package thinkitem;

import java.util.ArrayList;
import java.util.List;

/** The rows of a ThinkList; a change to the list shows after {@link #notifyDataSetChanged()}. */
public class ThinkItemAdapter {
    private final List<? extends ThinkItem> items;
    private Runnable observer;

    public ThinkItemAdapter(List<? extends ThinkItem> items) {
        this.items = items == null ? new ArrayList<ThinkItem>() : items;
    }

    public int getCount() {
        return items.size();
    }

    public ThinkItem getItem(int position) {
        return items.get(position);
    }

    /** Set by the list the adapter is shown in. */
    public void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
