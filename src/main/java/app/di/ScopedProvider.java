/*
 * Caches the first value a delegate factory produces, so every later get returns that same object.
 * It uses double-checked locking over the volatile instance field.
 */
package app.di;

import binding.InstanceFactory;

import inject.Provider;

public final class ScopedProvider<T> implements Provider {
    /**
     * Sentinel for "nothing cached yet", compared by identity. A null from the delegate still
     * replaces it, so null is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceFactory delegate;
    public volatile Object instance = UNINITIALIZED;

    @Override
    public final T get() {
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (current == uninitialized) {
            Object result;
            synchronized(this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = delegate.get();
                    // Reading instance again after the delegate call detects a recursive get
                    // inside delegate.get that already stored a value. A different object there
                    // means a circular dependency.
                    Object stored = this.instance;
                    if (stored != uninitialized && stored != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + stored + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Clearing the delegate lets it be collected. It is not needed again once
                    // instance no longer equals the sentinel.
                    delegate = null;
                }
            }
            return (T) result;
        }
        return (T) current;
    }
}
