/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 passes a String to va_2.a together with
 * the va_2 target. Any other kind stores a Config into a ConfigHolder through setConfig. The
 * thread on which the runnable is posted is the thread on which that update happens.
 */
package ads.internal;

import com.inmobi.media.va_2;

import config.ConfigHolder;

import model.Config;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                va_2.a((va_2) target, (String) argument);
                return;
            default:
                ((ConfigHolder) target).setConfig((Config) argument);
                return;
        }
    }
}
