/*
 * Holds one object that is used in two ways: a() appends it as an observer to the shared
 * ObserverRegistry list, and get() passes it as an AdRequest to BidMachineFetcher.a.
 */
package io.bidmachine;

import collect.ListUtils;

import functions.Observer;

import java.util.List;

import observers.ObserverRegistry;

public final class i0_2 implements lazy.ValueProvider {

    public final Object a;

    public i0_2(Object a) {
        this.a = a;
    }

    public void a() {
        Observer observer = (Observer) a;
        // Reading and reassigning the list under the registry lock keeps two concurrent additions
        // from dropping one of them.
        synchronized (ObserverRegistry.lock) {
            // Replace the list with a copy that includes the new observer
            ObserverRegistry.observers = ListUtils.plus((List) ObserverRegistry.observers, observer);
        }
    }

    @Override
    public Object get() {
        return BidMachineFetcher.a((AdRequest) a);
    }

}
