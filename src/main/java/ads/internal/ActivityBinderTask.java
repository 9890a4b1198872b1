/*
 * Runnable that stores a ja_2 target, a callback and an activity, and passes all three to the
 * static ja_2.a when it runs, so that call can be posted to run later.
 */
package ads.internal;

import android.app.Activity;
import android.content.Context;

import com.inmobi.media.g1_2;
import com.inmobi.media.ja_2;
import com.inmobi.media.la_2;

public final class ActivityBinderTask implements Runnable {
    public final ja_2 target;
    public final g1_2 callback;
    public final Context context;

    public ActivityBinderTask(ja_2 target, la_2 callback, Activity activity) {
        this.target = target;
        this.callback = callback;
        // The activity is kept only as its Context, which is the type ja_2.a receives.
        this.context = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ja_2.a(this.target, this.callback, this.context);
    }
}
