package app.components;

/**
 * A class a definition needs from the container: kind 1 is required, injection 0 is direct.
 */
public final class Requirement {
    public final Class<?> type;
    public final int kind;
    public final int injection;

    public Requirement(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
