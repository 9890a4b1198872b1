/*
 * Holds an auction URL and a per-request callback object that listens to a transport request's
 * success, failure or cancellation. Each outcome first unregisters the request ID from
 * ActiveRequestRegistry, then updates the NetworkAdUnitManager, and finally gives the result to
 * the a_2 listener claimed through c(). After that, b() retires the callback. A success is passed
 * to z_2.a together with a u0_2, which finishes delivery later. A failure first asks y0_2.a().e
 * for a response with the same parameters.
 */
package io.bidmachine;

import adcore.AdError;
import adcore.TaggedLogger;

import com.explorestack.protobuf.openrtb.Response;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import transport.Request;

public final class AdResponseLoader {
    public b_2 c;
    public final String b;
    public final TaggedLogger a = new TaggedLogger("AdResponseLoader");

    public static final class b_2 implements Request.FailureListener, Request.SuccessListener {

        public final String a;
        public final String b;
        public final NetworkAdUnitManager d;
        public final AdRequestParameters c;
        /**
         * f turns true when the listener has been claimed through c(), and g turns true when b()
         * retires the callback; either one stops further delivery.
         */
        public final AtomicBoolean f = new AtomicBoolean(false);
        public final AtomicBoolean g = new AtomicBoolean(false);

        /**
         * The listener is held weakly, so once it has been collected c() returns null and no
         * result reaches it.
         */
        public final WeakReference<AdRequest$d> e;

        public b_2(String requestId, String auctionUrl, AdRequestParameters parameters, NetworkAdUnitManager manager, AdRequest$d callback) {
            this.a = requestId;
            this.b = auctionUrl;
            this.c = parameters;
            this.d = manager;
            this.e = new WeakReference<>(callback);
        }

        /**
         * After this call, c() always returns null because g is checked first, so a late success,
         * failure or cancel reaches nobody.
         */
        public final void b() {
            g.set(true);
            e.clear();
        }

        // Hands out the listener at most once, and only while this callback is still active.
        public final a_2 c() {
            if (!g.get() && !f.get()) {
                if (e.get() != null && f.compareAndSet(false, true)) {
                    return (a_2) e.get();
                }
            }
            return null;
        }

        @Override
        public final void a(Object result) {
            AdError adError = (AdError) result;
            ActiveRequestRegistry.a().b(this.a);
            NetworkAdUnitManager manager = this.d;
            manager.notifyNetworkAuctionResult(null);
            manager.notifyNetworkClearAuction();
            // On failure, a response that y0_2.a().e finds for the same parameters is delivered as
            // a success instead of the error. If no listener takes it, it is set back to Idle so
            // it is not left Busy.
            AdResponse response = y0_2.a().e(this.c);
            if (response != null) {
                a_2 listener = c();
                if (listener != null) {
                    listener.b(response);
                } else {
                    response.setStatus(z0_2.Idle);
                }
                b();
            } else {
                a_2 listener = c();
                if (listener != null) {
                    listener.a(adError);
                }
                b();
            }
        }

        /**
         * Cancellation clears the network auction but reports no auction result, unlike the
         * failure path.
         */
        @Override
        public final void onCanceled() {
            ActiveRequestRegistry.a().b(this.a);
            this.d.notifyNetworkClearAuction();
            a_2 listener = c();
            if (listener != null) {
                listener.a();
            }
            b();
        }

        /**
         * The callback is not retired here; the u0_2 handed to z_2.a calls b() once it delivers or
         * fails.
         */
        @Override
        public final void onSuccess(Object result) {
            Response response = (Response) result;
            ActiveRequestRegistry.a().b(this.a);
            // Records the URL of this successful auction through UrlProvider before the response
            // is processed.
            UrlProvider.setAuctionUrlFromSuccessRequest(this.b);
            u0_2 listener = new u0_2(this);
            z_2.a(this.c, this.d, response, listener);
        }
    }

    public interface a_2 {
        void a();

        void a(AdError error);

        void b(AdResponse response);
    }

    public AdResponseLoader(String auctionUrl) {
        this.b = auctionUrl;
    }
}
