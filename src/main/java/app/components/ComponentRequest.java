package app.components;

/**
 * What a Component is asked from: the ComponentContainer that resolves it.
 */
public interface ComponentRequest {
}
