/*
 * Tracker built around the given event reporter, with a new concurrent map and its own l1_2
 * instance created at construction.
 */
package io.bidmachine;

import java.util.concurrent.ConcurrentHashMap;

import ads.tracking.EventReporter;
import tracking.Tracker;

public final class o1_2 implements Tracker {

    public final EventReporter a;
    public final ConcurrentHashMap b;
    public final l1_2 c;

    public o1_2(EventReporter config) {
        this.a = config;
        b = new ConcurrentHashMap();
        c = new l1_2();
    }

}
