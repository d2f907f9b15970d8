package app.libinfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The process-wide set of library versions registered outside the components; every
 * LibraryVersionReport appends it.
 */
public class UserAgentSingleton {
    public static volatile UserAgentSingleton instance;
    private final Set<LibraryVersionInfo> versions = new CopyOnWriteArraySet<>();

    public Set<LibraryVersionInfo> getVersions() {
        return versions;
    }
}
