/*
 * A no-argument factory where kind chooses the result: a new DefaultProvider, a new config object,
 * the value from ServiceProvider.c(), or an IllegalStateException.
 */
package app.init;

import com.unity3d.services.core.di.ServiceProvider;

import functions.NullaryFunction;
import providers.DefaultProvider;

public final class ServiceFactory implements NullaryFunction {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultProvider();
            case 1:
                return new com.moloco.sdk.internal.services.config.b_2();
            case 2:
                return ServiceProvider.c();
            default:
                // Any kind that is not 0, 1 or 2, including negative values, reaches this throw,
                // so only those three values give a result.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
