package mvp;

import android.content.Context;

/** A view (screen, fragment or dialog) that a presenter is attached to. */
public interface BaseView {
    Context getContext();
}
