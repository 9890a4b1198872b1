/*
 * Lifecycle callbacks for an ad view of a chosen View subtype, from preparation through attach,
 * display, clicks and detach. Extending Serializable means implementations can be serialized only
 * when all their state can be.
 */
package view.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.io.Serializable;

import model.Result;

public interface ViewListener<ViewType extends View> extends Serializable
{
    void onPrepared(final Result result);
    /**
     * The runnable may be null, and callers must handle that case.
     */
    void onReady(@Nullable final Runnable onViewReadyRunnable);
    void onViewAttached(final ViewType view);
    void onClicked();
    void onShown();
    void onViewAdded(final ViewType view, final ViewGroup parent);
    void onViewDetached(final ViewType view);
}
