/*
 * Contract for loading a list of items from a Context, plus a small holder that pairs a string
 * with a value.
 */
package app.core3;

import android.content.Context;

import java.util.ArrayList;

public interface ItemProvider {

    ArrayList loadItems(Context context);

    public final class Pair2 {
        public final String first;
        public final Object second;

        /**
         * Only a String can be passed as second, although the field is typed Object.
         */
        public Pair2(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
