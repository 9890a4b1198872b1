/*
 * Window visibility listener that forwards each new visibility value, such as View.VISIBLE or
 * View.GONE, to Eo.a together with the ObjectHolder given at construction.
 */
package ads.internal;

import android.view.ViewTreeObserver;

import com.inmobi.media.Eo;

import refs.ObjectHolder;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final ObjectHolder owner;

    public WindowVisibilityListener(ObjectHolder owner) {
        this.owner = owner;
    }

    @Override // android.view.ViewTreeObserver.OnWindowVisibilityChangeListener
    public final void onWindowVisibilityChanged(int visibility) {
        Eo.a(this.owner, visibility);
    }
}
