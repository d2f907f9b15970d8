package app.components;

import app.inject.Provider;

/**
 * Asks the wrapped provider once, on the first get, and keeps what it gave.
 */
public final class DeferredProvider<T> implements Provider<T> {
    private final Provider<T> provider;
    private volatile T instance;

    public DeferredProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = provider.get();
                }
            }
        }
        return instance;
    }
}
