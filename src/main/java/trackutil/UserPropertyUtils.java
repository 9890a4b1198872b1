/*
 * Builds name/value user-property pairs and appends them to a caller's raw list, the form
 * SecondaryTrackHandler.setUserProperties casts back.
 */
package trackutil;

import java.util.List;

/** User properties for the track handlers. */
public final class UserPropertyUtils {
    public static final class Property {
        public final String name;
        public final String value;

        public Property(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static void addProperty(String name, String value, List properties) {
        // Duplicate names are kept here, and the handler's later write of the same key wins.
        properties.add(new Property(name, value));
    }
}
