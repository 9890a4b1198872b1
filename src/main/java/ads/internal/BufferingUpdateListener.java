/*
 * Forwards MediaPlayer buffering progress to Mm.a, passing the player and its percent along with
 * the owner given at construction.
 */
package ads.internal;

import android.media.MediaPlayer;

import com.inmobi.media.Mm;
import com.inmobi.media.m9_2;
import com.inmobi.media.n9_2;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    /**
     * Declared as m9_2 but set from an n9_2 argument, so n9_2 must be assignable to m9_2.
     */
    public final m9_2 owner;

    public BufferingUpdateListener(n9_2 owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        Mm.a(this.owner, mediaPlayer, percent);
    }
}
