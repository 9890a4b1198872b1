package junk;

import java.util.concurrent.atomic.AtomicLong;

/** The junk that one scan task finds: the task's key and the bytes found so far. */
public class JunkGroup {
    public final String key;
    public final AtomicLong size = new AtomicLong();

    public JunkGroup(String key) {
        this.key = key;
    }
}
