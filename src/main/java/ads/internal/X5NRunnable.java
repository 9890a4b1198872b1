/*
 * Runnable that calls the static x5_2.N() each time it runs.
 */
package ads.internal;

import com.inmobi.media.x5_2;

public final class X5NRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        x5_2.N();
    }
}
