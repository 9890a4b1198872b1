/*
 * The constructor that runs sets a type tag and discards its arguments: 3 for the track-event
 * constructor, 2 for the playback-event one and 1 for the no-argument one. invoke casts the
 * listener to PlaybackListener for type 2 and to TrackListener for any other type. accept releases
 * the resource of a ResourceHolder.Entry whatever the tag.
 */
package app.core;

import analytics.PlaybackListener;

import androidx.media3.common.Metadata;

import media.ItemConsumer;
import media.events.CallbackConsumer;
import player.ListenerRegistry;
import render.ResourceHolder;
import tracking.TrackListener;

public final class EventHandler implements ItemConsumer, ListenerRegistry.Event, CallbackConsumer {
    public final int type;

    public EventHandler(TrackListener.TrackEvent event, Metadata metadata) {
        this.type = 3; }

    public EventHandler(PlaybackListener.PlaybackEvent event, String str, long j, long j2) {
        this.type = 2; }

    public EventHandler() {
        this.type = 1; }

    @Override
    public void accept(Object obj) {
        ((ResourceHolder.Entry) obj).resource.release();
    }

    // Only the listener's null check is performed.
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 2:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((TrackListener) obj).getClass();
        }
    }

    /**
     * Integer.hashCode of an int is the int itself, so combineHash(7, 3, 31) gives (7 + 3) * 31 =
     * 310.
     */
    public static int combineHash(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }
}
