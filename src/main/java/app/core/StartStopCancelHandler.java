/*
 * Message handler for GMSG_DELAY_PAGE_LOADED that reads only the keys of its parameter map, never
 * their values. A start key increments the host tracker's counter l, a stop key decrements it, and
 * a cancel key sets the flag k and launches an rw0 coroutine on the tracker's scope c. Each of
 * these branches then calls the tracker's c method, and every path returns VoidResult.INSTANCE.
 */
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.rw0;
import ads_mobile_sdk.yw0;

import java.util.Map;

import async.Builders;
import coroutine.ResumeHandle;
import lang.VoidResult;
import suspension.SuspendMarker;

public final class StartStopCancelHandler implements MessageHandler {

    @Override
    public final Object handle(lw0 host, Map params, ResumeHandle continuation) {
        // Keys are checked in the order start, stop, cancel, so a map holding several of them acts
        // on the first only; a map holding none of them changes nothing.
        if (params.keySet().contains("start")) {
            yw0 tracker = host.b();
            tracker.l.incrementAndGet();
            tracker.c();
            return VoidResult.INSTANCE;
        }
        if (params.keySet().contains("stop")) {
            yw0 tracker = host.b();
            tracker.l.decrementAndGet();
            tracker.c();
            return VoidResult.INSTANCE;
        }
        if (params.keySet().contains("cancel")) {
            yw0 tracker = host.b();
            tracker.k.set(true);
            Builders.launch(tracker.c, null, null, new rw0(tracker, null), 3);
            tracker.c();
            VoidResult result = VoidResult.INSTANCE;
            SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
            return result;
        }
        return VoidResult.INSTANCE;
    }

    @Override
    public final ru0 messageType() {
        return ru0.GMSG_DELAY_PAGE_LOADED;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
