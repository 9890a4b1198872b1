/*
 * Adds the player callbacks to the base fan-out, so one object can stand for a list of player
 * listeners wherever a single PlayerListener is expected, including inside another composite. Each
 * method walks the inherited copy-on-write list in insertion order and forwards its arguments
 * unchanged. View and ready callbacks, including the onReady wrapping, come from the base class.
 */
package view.listeners;

import android.view.View;

import java.util.ArrayList;

public final class PlayerCompositeListener extends CompositeListener<PlayerListener, View> implements PlayerListener
{
    // Body ----------------------------------------------------------------------------------

    @Override
    public final void onPlay()
    {
        for(final PlayerListener listener : listeners)
        {
            listener.onPlay();
        }
    }

    @Override
    public final void onPause()
    {
        for(final PlayerListener listener : listeners)
        {
            listener.onPause();
        }
    }

    @Override
    public final void onMute()
    {
        for(final PlayerListener listener : listeners)
        {
            listener.onMute();
        }
    }

    @Override
    public final void onUnmute()
    {
        for(final PlayerListener listener : listeners)
        {
            listener.onUnmute();
        }
    }

    @Override
    public final void onSkip()
    {
        for(final PlayerListener listener : listeners)
        {
            listener.onSkip();
        }
    }

    @Override
    public final void onProgress(final float current, final float max)
    {
        for(final PlayerListener listener : listeners)
        {
            // Both values are forwarded as received; no ratio or range check is applied here, so
            // the caller's units reach every listener.
            listener.onProgress(current, max);
        }
    }

    @Override
    public final void onFinish()
    {
        for(final PlayerListener listener : listeners)
        {
            listener.onFinish();
        }
    }

    @Override
    public final void onVolumeChanged(final float volume)
    {
        for(final PlayerListener listener : listeners)
        {
            // The volume is forwarded unchanged, with no clamping here.
            listener.onVolumeChanged(volume);
        }
    }

    @Override
    public final void onClose()
    {
        for(final PlayerListener listener : listeners)
        {
            listener.onClose();
        }
    }

    // Constructors --------------------------------------------------------------------------

    public PlayerCompositeListener(final ArrayList<PlayerListener> listeners)
    {
        // The base constructor copies the list into its copy-on-write store.
        super(listeners);
    }
}
