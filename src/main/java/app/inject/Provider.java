package app.inject;

/**
 * Gives an instance when asked.
 */
public interface Provider<T> {
    T get();
}
