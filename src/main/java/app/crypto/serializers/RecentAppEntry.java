package app.crypto.serializers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

import events.Listeners;

import playback.PlaybackController;
import playback.PlaybackEvent;

import recommend.RecommendClickListener;
import recommend.RecommendedFeature;

import source.SourceListener;

/**
 * Target is a RecommendedFeature for onClick, or a PlaybackEvent for invoke, depending on the
 * constructor used.
 */
public final class RecentAppEntry implements Listeners.Event, RecommendClickListener {
    public final Object target;

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.target;
        Context context = feature.context;
        Intent intent = new Intent(context, RecentAppMainActivity.class);
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void invoke(Object object) {
        PlaybackEvent data = (PlaybackEvent) this.target;
        PlaybackController.Listener listener = (PlaybackController.Listener) object;
        listener.onPlaybackEvent(data);
    }

    /**
     * event is not kept; only data reaches the listener.
     */
    public RecentAppEntry(SourceListener.Dispatcher event, PlaybackEvent data) {
        super();
        this.target = data;
    }

    public RecentAppEntry(RecommendedFeature feature) {
        super();
        this.target = feature;
    }
}
