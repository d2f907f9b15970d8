/*
 * Component factory that builds a LibraryVersion on request. The library name is fixed at
 * construction, and the version is worked out on each create call by passing the container's
 * Context to the resolver.
 */
package app.libinfo;

import android.content.Context;

import app.components.Component;
import app.components.ComponentContainer;
import app.components.ComponentRequest;

public final class LibraryVersionComponent implements Component {
    public final String libraryName;
    public final LibraryVersionComponents.VersionResolver versionResolver;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionResolver versionResolver) {
        this.libraryName = libraryName;
        this.versionResolver = versionResolver;
    }

    @Override // components.Component
    public final Object create(ComponentRequest componentRequest) {
        // The request is cast to ComponentContainer to look up the Context. A null result from the
        // resolver makes the LibraryVersion constructor throw a NullPointerException.
        return new LibraryVersion(this.libraryName, this.versionResolver.resolve((Context) ((ComponentContainer) componentRequest).get(Context.class)));
    }
}
