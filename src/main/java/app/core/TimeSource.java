/*
 * Declares one getter, getTime, that returns a MainThreadExecutor.
 */
package app.core;

import concurrent.MainThreadExecutor;

public interface TimeSource {

    MainThreadExecutor getTime();
}
