/*
 * Runnable with no state whose run only calls the static w3_2.a.
 */
package ads.internal;

import com.inmobi.media.w3_2;

public final class StartupTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        w3_2.a();
    }
}
