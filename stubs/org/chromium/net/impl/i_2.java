// Stand-in for Cronet's URL request (org.chromium.net.impl, obfuscated i: CronetUrlRequest), which reports
// each request's traffic info to its logger; Cronet is not part of this build and no request is made.
package org.chromium.net.impl;

public class i_2 {
    /** The engine id the traffic info is logged under. */
    public long t;
    /** The traffic-info logger. */
    public TrafficLogger u;
    /** The engine, which counts its running requests. */
    public Engine s;

    public static class Engine {
        public final java.util.concurrent.atomic.AtomicInteger e = new java.util.concurrent.atomic.AtomicInteger();
    }

    /** Reports an exception a callback threw. */
    public static void a(i_2 request, String method, Exception e) {
    }

    public interface Callback {
        void onSucceeded(i_2 request, org.chromium.net.UrlResponseInfo info);
    }

    public interface TrafficLogger {
        void d(long engineId, Object trafficInfo);
    }

    /** A finished request's traffic-info event. */
    public static class b_2 {
        public i_2 this$0;
        public long sentBytes;
        public long receivedBytes;
        /** The request's callback. */
        public Callback a;

        /** Marks the request done. */
        public void d() {
        }

        /** The traffic info: bytes sent and received. */
        public Object a() {
            return new long[] {sentBytes, receivedBytes};
        }
    }

    /** A serial executor's drain step: its executor (a), the drain runnable (b), the queued tasks (c), and whether a drain runs (d). */
    public static class d_2 {
        public java.util.concurrent.Executor a;
        public Runnable b;
        public final java.util.ArrayDeque<Runnable> c = new java.util.ArrayDeque<>();
        public boolean d;
    }
}
