/*
 * Resolves components from a fixed definition list by exact class match. get takes the first
 * single-instance definition, and setOf gathers every set-member definition. Both create instances
 * lazily through instanceOf and cache them per definition.
 */
package app.components;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resolves component definitions. Each definition's factory runs once, on first request, and the
 * instance is kept.
 */
public final class ComponentContainer implements ComponentRequest {
    private final List<ComponentDefinition<?>> definitions;
    private final Map<ComponentDefinition<?>, Object> instances = new HashMap<>();

    public ComponentContainer(List<ComponentDefinition<?>> definitions) {
        // The list is held as given, not copied, so later changes to it change what the container
        // resolves.
        this.definitions = definitions;
    }

    public synchronized <T> T get(Class<T> type) {
        for (ComponentDefinition<?> definition : definitions) {
            // The match uses ==, so only a definition for exactly this class qualifies. A subclass
            // or an implemented interface does not.
            if (definition.type == 0 && definition.provided == type) {
                return type.cast(instanceOf(definition));
            }
        }
        throw new IllegalArgumentException("No component provides " + type.getName());
    }

    /** Every type-1 definition of the class, in the order they were given. */
    public synchronized <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (ComponentDefinition<?> definition : definitions) {
            if (definition.type == 1 && definition.provided == type) {
                // A LinkedHashSet keeps the definition order, but instances that are equal to one
                // another collapse to one entry.
                set.add(type.cast(instanceOf(definition)));
            }
        }
        return set;
    }

    private Object instanceOf(ComponentDefinition<?> definition) {
        // Keys are the definitions themselves, compared by identity. A null result from the
        // factory is never cached, so that factory runs again on the next request.
        Object instance = instances.get(definition);
        if (instance == null) {
            // The factory runs while the caller holds the container lock. It may call back into
            // get or setOf because the lock is reentrant.
            instance = definition.factory.create(this);
            instances.put(definition, instance);
        }
        return instance;
    }
}
