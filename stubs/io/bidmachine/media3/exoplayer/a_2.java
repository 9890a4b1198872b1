// Stand-in for the media3 player (renamed, as shaded in the BidMachine SDK): the audio-becoming-noisy receiver holder.
package io.bidmachine.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;

/** The context a receiver is registered with, and the receiver. */
public final class a_2 {
    public final Context a;
    public final BroadcastReceiver b;

    public a_2(Context context, BroadcastReceiver receiver) {
        this.a = context;
        this.b = receiver;
    }
}
