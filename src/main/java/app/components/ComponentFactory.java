package app.components;

/**
 * A Component that hands back the value it was given (kind 0, the only kind in use).
 */
public final class ComponentFactory implements Component {
    public final Object value;
    public final int kind;

    public ComponentFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentRequest request) {
        return value;
    }
}
