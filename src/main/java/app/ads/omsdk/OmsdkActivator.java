/*
 * Starts OMSDK at most once per process. The first call to a claims initStarted, reads a stored
 * omsdk_disabled flag and, unless it is set, queues a TaskRunner task that activates OMSDK if
 * needed, records activity, creates the partner and finally sets activated.
 */
package app.ads.omsdk;

import android.content.Context;

import app.ads.util.AdLogger;
import app.ads.util.TaskRunner;

import com.iab.omid.library.appodeal.Omid;
import com.iab.omid.library.appodeal.adsession.Partner;

import io.bidmachine.ExtraParamsManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OmsdkActivator {
    /**
     * Never reset, so a disabled flag or a failed activation is not retried by later calls.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static final AtomicBoolean activated = new AtomicBoolean(false);
    /**
     * Null until the background task succeeds; check activated first.
     */
    public static Partner partner;

    public static void a(Context context) {
        if (initStarted.compareAndSet(false, true)) {
            Context applicationContext = context.getApplicationContext();
            // A missing key reads as false, so OMSDK is enabled by default.
            if (!ExtraParamsManager.get().getInternalDataRetriever(applicationContext).getBoolean("omsdk_disabled", false)) {
                TaskRunner.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // If OMSDK is already active, activation is skipped and a partner
                            // is still created.
                            if (!Omid.isActive()) {
                                Omid.activate(applicationContext);
                            }
                            Omid.updateLastActivity();
                            OmsdkActivator.partner = Partner.createPartner("SamplePartner", "1.6.3");
                            // Set after partner is assigned, so true means partner is ready; a
                            // throwable above leaves it false.
                            OmsdkActivator.activated.set(true);
                        } catch (Throwable e) {
                            AdLogger.log(e);
                        }
                    }
                });
            }
        }
    }
}
