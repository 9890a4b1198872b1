// Stand-in for the Facebook SDK's crash shield (obfuscated cd.a): a class (or instance) that once threw is not run again.
package cd;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final Set<Object> crashed = Collections.synchronizedSet(new HashSet<>());

    /** Whether the class has crashed before and is skipped. */
    public static boolean b(Object type) {
        return crashed.contains(type);
    }

    /** Records that the class crashed. */
    public static void a(Object type, Throwable error) {
        crashed.add(type);
    }
}
