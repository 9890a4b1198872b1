package com.ironsource;

import manager.CrashReporterConfig;

/** Start-up task on the license controller; kind 1 loads the stored purchase of the default sku group. */
public final class nk_2 implements Runnable {
    public final CrashReporterConfig config;
    public final int kind;

    public nk_2(CrashReporterConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            config.getPurchaseData("default");
        }
    }
}
