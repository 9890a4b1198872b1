/*
 * Optional hooks whose default implementations all do nothing and return VoidResult.INSTANCE at
 * once, so implementers override only the events they need.
 */
package app.core;

import ads_mobile_sdk.px2;

import java.util.Map;

import adcore.EventInfo;
import coroutine.ResumeHandle;
import lang.VoidResult;

public interface LifecycleHooks {
    /**
     * These defaults return a value rather than suspending, so none of them ever uses the
     * continuation it is given.
     */
    default Object handleParams(Map map, ResumeHandle continuation) {
        return VoidResult.INSTANCE;
    }

    default Object onComplete(ResumeHandle continuation) {
        return VoidResult.INSTANCE;
    }

    default VoidResult onReset() {
        return VoidResult.INSTANCE;
    }

    default Object handleEvent(EventInfo event, ResumeHandle continuation) {
        return VoidResult.INSTANCE;
    }

    default Object handleSignal(px2 signal, ResumeHandle continuation) {
        return VoidResult.INSTANCE;
    }
}
