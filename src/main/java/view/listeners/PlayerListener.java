/*
 * Playback events for a player view, added on top of the view lifecycle callbacks inherited from
 * ViewListener.
 */
package view.listeners;

import android.view.View;

public interface PlayerListener extends ViewListener<View>
{
    void onPlay();
    void onPause();
    void onMute();
    void onUnmute();
    void onSkip();
    void onProgress(final float current, final float max);
    void onFinish();
    void onVolumeChanged(final float volume);
    void onClose();
}
