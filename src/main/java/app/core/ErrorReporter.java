/*
 * Error handler that reports the Throwable and then yields ci2.q() as the replacement value, so
 * the failure does not propagate further.
 */
package app.core;

import ads_mobile_sdk.ci2;
import ads_mobile_sdk.nk0;
import ads_mobile_sdk.pd3;
import ads_mobile_sdk.rj1;

public final class ErrorReporter implements ij.e_2 {
    public final pd3 reporter;

    public ErrorReporter(pd3 reporter) {
        this.reporter = reporter;
    }

    @Override
    public final Object apply(Object error) {
        Throwable throwable = (Throwable) error;
        nk0 eventId = nk0.EVENT_ID_UNSPECIFIED;
        ((rj1) this.reporter.a).a(20307, -1L, throwable, null);
        return ci2.q();
    }
}
