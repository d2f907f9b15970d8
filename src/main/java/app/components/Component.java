package app.components;

/**
 * Makes the instance a ComponentDefinition provides. The container passes itself as the request,
 * so a component can ask it for what it needs.
 */
public interface Component {
    Object create(ComponentRequest request);
}
