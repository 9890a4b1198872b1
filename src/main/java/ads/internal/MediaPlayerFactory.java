/*
 * Builds a new MediaPlayer bound to the given Context, giving a separate player on each call.
 */
package ads.internal;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory {

    public static MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }
}
