/*
 * Runnable with no state whose run only calls the static zk_2.d.
 */
package ads.internal;

import com.inmobi.media.zk_2;

public final class MediaDispatchTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        zk_2.d();
    }
}
