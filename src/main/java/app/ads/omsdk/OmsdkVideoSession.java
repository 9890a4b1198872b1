/*
 * Bridges VAST player callbacks to OMSDK events for one video ad. Each playback callback becomes a
 * small Runnable queued on TaskRunner, which later reads the mediaEvents handle held in
 * OmsdkSessionBase, so events arriving after DestroyTask are dropped. Skip and completion share
 * the finalEventSent flag, so only the first of them queues a SkipTask. onVastLoaded queues
 * VastAdTask, which sets skipOffset, and onAdLoaded reads skipOffset to describe the ad as
 * skippable or not.
 */
package app.ads.omsdk;

import app.ads.tracking.AdEventsListener;
import app.ads.util.AdLogger;
import app.ads.util.TaskRunner;
import app.ads.vast.VastPlayerListener;
import app.ads.vast.VastResponse;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import java.util.ArrayList;

public final class OmsdkVideoSession extends OmsdkSessionBase implements AdEventsListener, VastPlayerListener {
    /**
     * Handed to ResourcesTask on each VAST load.
     */
    public final ArrayList resources = new ArrayList();
    /**
     * Null means non-skippable media; VastAdTask copies it from the VAST response.
     */
    public Float skipOffset;

    public OmsdkVideoSession() {
        super(false);
    }

    @Override
    public final void onAdLoaded(AdEvents adEvents) {
        Float f = this.skipOffset;
        // A skipOffset of 5.0 yields skippable properties with offset 5.0; null yields
        // non-skippable ones. Both pass autoplay true and a standalone position.
        adEvents.loaded(f == null ? VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE) : VastProperties.createVastPropertiesForSkippableMedia(f.floatValue(), true, Position.STANDALONE));
        OmsdkSessionBase.logEvent("onAdLoaded");
    }

    @Override
    public final void onVideoSkipped() {
        // Only the first claim of finalEventSent, here or in CompleteTask, queues a SkipTask;
        // repeats are ignored.
        if (!this.finalEventSent.compareAndSet(false, true)) {
            return;
        }
        TaskRunner.execute(new SkipTask(this));
    }

    @Override
    public final void onVideoCompleted() {
        // Not gated here; CompleteTask checks finalEventSent itself.
        TaskRunner.execute(new CompleteTask(this));
    }

    @Override
    public final void onVolumeChanged(float volume) {
        TaskRunner.execute(new MediaVolumeTask(this, volume));
    }

    @Override
    public final void onVideoPaused() {
        TaskRunner.execute(new PauseTask(this));
    }

    @Override
    public final void onVideoResumed() {
        TaskRunner.execute(new MediaResumeTask(this));
    }

    @Override
    public final void onVideoMidpoint() {
        TaskRunner.execute(new MidpointTask(this));
    }

    @Override
    public final void onVideoThirdQuartile() {
        TaskRunner.execute(new ThirdQuartileTask(this));
    }

    @Override
    public final void onVideoStarted(float duration, float volume) {
        // Duration stays in milliseconds here; MediaStartTask converts it.
        TaskRunner.execute(new MediaStartTask(this, duration, volume));
    }

    @Override
    public final void onVideoFirstQuartile() {
        TaskRunner.execute(new FirstQuartileTask(this));
    }

    @Override
    public final void onVastLoaded(VastResponse vastResponse) {
        TaskRunner.execute(new Runnable() {
            @Override
            public final void run() {
                OmsdkVideoSession session = OmsdkVideoSession.this;
                try {
                    // VastAdTask is queued before ResourcesTask; a throwable while queuing is
                    // logged.
                    TaskRunner.execute(new VastAdTask(session, vastResponse));
                    ArrayList resources = session.resources;
                    TaskRunner.execute(new ResourcesTask(session, resources));
                } catch (Throwable e) {
                    AdLogger.log(e);
                }
            }
        });
    }
}
