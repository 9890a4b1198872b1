package app.cleanup;

import junk.JunkGroup;

/** Takes each finished scan task's junk that has a size. */
public interface ResultConsumer {
    void accept(JunkGroup group);
}
