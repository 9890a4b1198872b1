/*
 * Returns the minimum volume that AudioManager reports for stream type 3.
 */
package app.core;

import android.media.AudioManager;

public final class AudioVolumeUtil {
    public static int getMinStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }
}
