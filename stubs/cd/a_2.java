// Stand-in for the Facebook SDK's crash shield (obfuscated cd.a): a class that once threw is not run again.
package cd;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final Set<Class<?>> crashed = Collections.synchronizedSet(new HashSet<>());

    /** Whether the class has crashed before and is skipped. */
    public static boolean b(Class<?> type) {
        return crashed.contains(type);
    }

    /** Records that the class crashed. */
    public static void a(Class<?> type, Throwable error) {
        crashed.add(type);
    }
}
