/*
 * Carries a target and two arguments, and when run either reports a trace result with an address
 * and location or passes all three to AdRequest.n, depending on kind.
 */
package app.speedtest;

import app.speedmodel.SpeedTestResult;

import io.bidmachine.AdRequest;
import io.bidmachine.n1_2;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import app.ads.omsdk.r1_2;

public final class ApiCallRunnable implements Runnable {
    public final Object arg2;
    public final int kind;
    public final Object target;
    public final Object arg1;

    public ApiCallRunnable(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpeedTestManager.ResultDispatcher dispatcher = (SpeedTestManager.ResultDispatcher) target;
                // Either value may be null when the trace body had no matching ip or loc line;
                // both are passed on unchanged.
                String ip = (String) arg1;
                String country = (String) arg2;
                dispatcher.manager.listener.onResult(new SpeedTestResult(ip, country));
                break;
            // Every kind other than 0 lands here, so the arguments must be of the cast types.
            default:
                n1_2 core = (n1_2) target;
                MaskedSignals.Builder builder = (MaskedSignals.Builder) arg1;
                r1_2 listener = (r1_2) arg2;
                AdRequest.n(core, builder, listener);
                break;
        }
    }
}
