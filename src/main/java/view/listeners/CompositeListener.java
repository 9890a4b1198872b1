/*
 * Fans each ViewListener callback out to every listener in a fixed-order list, so a group of
 * listeners can be used wherever one listener is expected. Callbacks reach listeners in list
 * order, and an exception from one listener propagates out and skips the listeners after it.
 * onReady is the one callback that is not passed through as given: when the caller supplies a
 * runnable, every listener receives one shared CountDownRunnable instead, built from the listener
 * count, this composite, a handler and the caller's runnable.
 */
package view.listeners;

import app.ui.util.DecodeFlags;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import callbacks.CountDownRunnable;

import com.applovin.impl.PostReadyRunnableStep;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Result;

public class CompositeListener<MeasurerType extends ViewListener<ViewType>, ViewType extends View> implements ViewListener<ViewType>
{
    // Properties ----------------------------------------------------------------------------

    public final CopyOnWriteArrayList<MeasurerType> listeners;

    // Body ----------------------------------------------------------------------------------

    @Override
    public final void onPrepared(final Result result)
    {
        for(final MeasurerType listener : listeners)
        {
            listener.onPrepared(result);
        }
    }

    @Override
    public final void onReady(@Nullable final Runnable onViewReadyRunnable)
    {
        // Reading the field makes sure DecodeFlags is initialized.
        final int flags = DecodeFlags.ZERO;

        // Post on the current thread's looper, or on the main one if there is none.
        final Looper looper = Looper.myLooper();
        final Handler thread = new Handler(looper == null ? Looper.getMainLooper() : looper);

        // A null runnable gives each listener null rather than a wrapper. Otherwise one wrapper is
        // shared by all listeners and its count is the list size at this moment, so three
        // listeners give a count of 3.
        final CountDownRunnable wrappingListener = onViewReadyRunnable != null ? new CountDownRunnable(listeners.size(), new PostReadyRunnableStep(this, thread, onViewReadyRunnable, 2)) : null;

        for(final MeasurerType listener : listeners)
        {
            listener.onReady(wrappingListener);
        }
    }

    @Override
    public final void onViewAttached(final ViewType view)
    {
        for(final MeasurerType listener : listeners)
        {
            listener.onViewAttached(view);
        }
    }

    @Override
    public final void onClicked()
    {
        for(final MeasurerType listener : listeners)
        {
            listener.onClicked();
        }
    }

    @Override
    public final void onShown()
    {
        for(final MeasurerType listener : listeners)
        {
            listener.onShown();
        }
    }

    @Override
    public final void onViewAdded(final ViewType view, final ViewGroup parent)
    {
        for(final MeasurerType listener : listeners)
        {
            listener.onViewAdded(view, parent);
        }
    }

    @Override
    public final void onViewDetached(final ViewType view)
    {
        for(final MeasurerType listener : listeners)
        {
            listener.onViewDetached(view);
        }
    }

    // Constructors --------------------------------------------------------------------------

    public CompositeListener(final ArrayList<MeasurerType> listeners)
    {
        // Copies the given list, so later changes to the caller's ArrayList do not reach this
        // composite.
        this.listeners = new CopyOnWriteArrayList<MeasurerType>(listeners);
    }
}
