package app.core;

import dispatch.MainThreadExecutor;

public interface TimeSource {

    /**
     * Despite the name, this returns a MainThreadExecutor rather than a time value.
     */
    MainThreadExecutor getTime();
}
