/*
 * Acts as a shared singleton that does two things: it guards provider results against null, and
 * through zza it returns whatever zzpc.zzA() yields.
 */
package app.di;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import flags.FlagSupplier;

import functions.ValueSupplier;

import java.util.List;

public final class NonNullProviderFactory implements FlagSupplier, ValueSupplier {
    public static final NonNullProviderFactory INSTANCE = new NonNullProviderFactory();

    /**
     * Throws NullPointerException only when obj is null. Otherwise it returns with no effect, so a
     * caller can check a provider result and then use it unchanged.
     */
    public static void checkNotNull(Object obj) {
        if(obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    @Override
    public Object zza() {
        List list = zzfy.a;
        return zzpc.zzA();
    }
}
