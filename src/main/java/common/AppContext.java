package common;

import android.content.Context;
import android.content.ContextWrapper;

/** The application context, as held by {@link AppContextHolder}. */
public class AppContext extends ContextWrapper {
    public AppContext(Context base) {
        super(base.getApplicationContext() != null ? base.getApplicationContext() : base);
    }
}
