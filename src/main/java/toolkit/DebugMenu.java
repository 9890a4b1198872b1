/*
 * Shows debug actions in an AlertDialog titled Debug, one entry per Item title in list order. A
 * tap maps the chosen index back to the same list and passes that Item to the Listener, after
 * which the dialog closes as setItems dialogs do.
 */
package toolkit;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** A plain list of debug actions; picking one hands its Item to the Listener. */
public final class DebugMenu {

    public interface Listener {
        void onDebugAction(Item item);
    }

    public static final class Item {
        public final int id;
        public final String title;

        public Item(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public static void show(Context context, List<Item> items, Listener listener) {
        // Titles keep the list order, so the index given on a tap selects the matching Item.
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        new AlertDialog.Builder(context)
                .setTitle("Debug")
                .setItems(titles, (dialog, which) -> listener.onDebugAction(items.get(which)))
                .show();
    }
}
