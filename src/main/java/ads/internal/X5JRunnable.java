/*
 * Runnable that calls the static x5_2.J() each time it runs.
 */
package ads.internal;

import com.inmobi.media.x5_2;

public final class X5JRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        x5_2.J();
    }
}
