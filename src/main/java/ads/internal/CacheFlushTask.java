/*
 * Runnable with no state whose run only calls the static Jh.c.
 */
package ads.internal;

import com.inmobi.media.Jh;

public final class CacheFlushTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        Jh.c();
    }
}
