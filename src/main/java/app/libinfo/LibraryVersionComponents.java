/*
 * Static helpers that produce component definitions registered under LibraryVersionInfo. One wraps
 * a version that is known up front. The other defers the version to a resolver that reads the
 * Context the container supplies as a declared requirement.
 */
package app.libinfo;

import android.content.Context;

import app.components.ComponentDefinition;
import app.components.ComponentFactory;
import app.components.Requirement;

public class LibraryVersionComponents {

    public interface VersionResolver<T> {
        String resolve(T t);
    }

    public static ComponentDefinition<?> createVersion(String libraryName, String version) {
        // The value is built eagerly, so a null name or version fails here rather than when the
        // component is looked up.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new ComponentFactory(libraryVersion, 0);
        return builder.build();
    }

    public static ComponentDefinition<?> createVersionWithContext(String libraryName, VersionResolver<Context> versionResolver) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.type = 1;
        // Declares Context as a dependency, so the container can supply it to
        // LibraryVersionComponent.create.
        builder.add(new Requirement(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(libraryName, versionResolver);
        return builder.build();
    }
}
