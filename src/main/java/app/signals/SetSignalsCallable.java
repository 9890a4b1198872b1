/*
 * Applies a SignalSet to the client's custom-signal map when called, returning null as a Void
 * callable must.
 */
package app.signals;

import java.util.Map;
import java.util.concurrent.Callable;

import frc.RemoteConfigClient;

/**
 * Gives remote config the custom signals (a null value removes one).
 */
public final class SetSignalsCallable implements Callable<Void> {
    public final RemoteConfigClient client;
    public final SignalSet signals;

    public SetSignalsCallable(RemoteConfigClient client, SignalSet signals) {
        this.client = client;
        this.signals = signals;
    }

    @Override
    public Void call() {
        for (Map.Entry<String, String> entry : signals.values.entrySet()) {
            // Entries are applied one key at a time, so signals not named in the set are left as
            // they were; a present key is overwritten.
            if (entry.getValue() == null) {
                client.customSignals.remove(entry.getKey());
            } else {
                client.customSignals.put(entry.getKey(), entry.getValue());
            }
        }
        return null;
    }
}
