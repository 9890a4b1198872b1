/*
 * Supplies a log message chosen by kind. Kind 0 delegates to AdResponseAdProcessCallback.i with
 * the callback and the response; any other kind describes a waterfall request failure from the
 * loader's format and the reason string.
 */
package io.bidmachine;

import logging.MessageSupplier;

import waterfall.WaterfallLoader;

public final class q_2 implements MessageSupplier {
    public final int a;
    public final Object b;
    public final Object c;

    public q_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                return AdResponseAdProcessCallback.i((AdResponseAdProcessCallback) this.b, (AdResponse) this.c);
            default:
                // Example: a format printing as Banner and the reason "timeout" give "(Banner)
                // onWaterfallRequestFail - timeout".
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                WaterfallLoader waterfallLoader = (WaterfallLoader) this.b;
                sb.append(waterfallLoader.adsFormat);
                sb.append(") ");
                sb.append("onWaterfallRequestFail");
                sb.append(" - ");
                sb.append((String) this.c);
                return sb.toString();
        }
    }
}
