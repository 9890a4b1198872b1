package listutils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Common set-up of the app's vertical lists.
 */
public final class RecyclerViewHelper {
    /** With dividers on, rows are separated by the platform's list divider; a given decoration is added too. */
    public static void setup(RecyclerView recyclerView, boolean dividers, RecyclerView.ItemDecoration decoration) {
        if (dividers) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }
}
