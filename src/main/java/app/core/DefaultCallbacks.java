/*
 * Callback interface in which every method has a default that ignores its arguments and returns
 * the shared MainThreadExecutor.INSTANCE, so an implementor overrides only the events it handles.
 * Some methods declare Object as their return type, so overrides may return any value, while
 * others are fixed to MainThreadExecutor.
 */
package app.core;

import async.Continuation;
import exec.MainThreadExecutor;
import model.EventRecord;
import model.JobInfo;

public interface DefaultCallbacks {
    /**
     * Every default hands back the same singleton, so results from different events are identical
     * objects.
     */
    default MainThreadExecutor onEventE(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    /**
     * onEventF is the only callback that takes no arguments, not even a Continuation.
     */
    default MainThreadExecutor onEventF() {
        return MainThreadExecutor.INSTANCE;
    }

    default Object onEventG(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default Object onEventI(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default Object onEventJ(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default Object onEventN(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default MainThreadExecutor onEventO(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default Object onEventQ(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    /**
     * The JobInfo and continuation are both ignored unless this method is overridden.
     */
    default MainThreadExecutor onEventJob(JobInfo p, Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default MainThreadExecutor onEventPair(String r, String s, Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default MainThreadExecutor onEventString(String a, Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default Object onEventUnit(Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }

    default Object onEventA(EventRecord p, Continuation x) {
        return MainThreadExecutor.INSTANCE;
    }
}
