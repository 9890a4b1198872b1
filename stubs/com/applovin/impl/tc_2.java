// Stand-in for a Firebase Crashlytics internal (a merged step under an obfuscated name; kind 2 writes the marked user id of a config.ConfigStore); Crashlytics is not served here.
package com.applovin.impl;

import config.ConfigStore;

public final class tc_2 implements Runnable {
    public final Object target;
    public final int kind;

    public tc_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((ConfigStore) target).persistValue();
        }
    }
}
