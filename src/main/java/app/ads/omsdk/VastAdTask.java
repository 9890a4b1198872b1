/*
 * Reads a loaded VAST response for a video session: queues a VastResourcesTask with the VAST ad's
 * k list when present and copies the response's skip offset into the session, which onAdLoaded
 * later reads.
 */
package app.ads.omsdk;

import app.ads.util.AdLogger;
import app.ads.util.TaskRunner;
import app.ads.vast.VastResponse;

import io.bidmachine.iab.vast.processor.VastAd;

import java.util.ArrayList;

public final class VastAdTask implements Runnable {
    public final OmsdkVideoSession session;
    public final VastResponse response;

    public VastAdTask(OmsdkVideoSession omsdkVideoSession, VastResponse response) {
        this.session = omsdkVideoSession;
        this.response = response;
    }

    @Override
    public final void run() {
        ArrayList arrayList;
        VastResponse response = this.response;
        OmsdkVideoSession omsdkVideoSession = this.session;
        try {
            VastAd vastAd = response.vastAd;
            arrayList = null;
            if (vastAd != null) {
                // A null VAST ad or null list means no resources task is queued.
                arrayList = vastAd.k;
            }
            if (arrayList != null) {
                TaskRunner.execute(new VastResourcesTask(omsdkVideoSession, arrayList));
            }
            // Copied even without a VAST ad; a null offset makes onAdLoaded report non-skippable
            // media.
            omsdkVideoSession.skipOffset = response.skipOffset;
        } catch (Throwable e) {
            AdLogger.log(e);
        }
    }
}
