package trace;

import android.os.Trace;

/** Opens a named trace section; the caller closes it with Trace.endSection. */
public final class TraceSections {
    private TraceSections() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
