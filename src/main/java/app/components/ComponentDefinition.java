package app.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Says which class a component provides, how (type 0: the one instance of that class; type 1: one
 * member of the set of that class) and with which factory.
 */
public final class ComponentDefinition<T> {
    public final Class<T> provided;
    public final int type;
    public final Component factory;
    public final List<Requirement> requirements;

    ComponentDefinition(Builder<T> builder) {
        this.provided = builder.provided;
        this.type = builder.type;
        this.factory = builder.factory;
        this.requirements = builder.requirements;
    }

    public static <T> Builder<T> builder(Class<T> provided) {
        return new Builder<>(provided);
    }

    public static final class Builder<T> {
        public final Class<T> provided;
        public final List<Requirement> requirements = new ArrayList<>();
        public int type;
        public Component factory;

        Builder(Class<T> provided) {
            this.provided = provided;
        }

        public void add(Requirement requirement) {
            requirements.add(requirement);
        }

        public ComponentDefinition<T> build() {
            return new ComponentDefinition<>(this);
        }
    }
}
