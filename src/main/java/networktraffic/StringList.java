/*
 * A list of strings with no added behavior, giving that list type its own name.
 */
package networktraffic;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {
}
