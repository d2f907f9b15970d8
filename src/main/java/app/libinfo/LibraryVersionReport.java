/*
 * Builds a space-separated "name/version" string from a set of entries once, at construction.
 * describe() then appends a second such string built from the versions the UserAgentSingleton
 * holds at the moment of the call.
 */
package app.libinfo;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionReport implements VersionReportable {
    public final UserAgentSingleton graph;
    public final String versionText;

    public LibraryVersionReport(Set<LibraryVersionInfo> set, UserAgentSingleton userAgentSingleton) {
        this.versionText = formatVersions(set);
        this.graph = userAgentSingleton;
    }

    /**
     * Example: entries (a,1) and (b,2) give "a/1 b/2", and an empty set gives "". Order follows
     * the set's iterator.
     */
    public static String formatVersions(Set<LibraryVersionInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionInfo> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersionInfo next = iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // app.libinfo.VersionReportable
    public String describe() {
        // getVersions() is read on every call, so entries added after construction still show up.
        // The joining space is added only when there is something to append.
        if (this.graph.getVersions().isEmpty()) {
            return this.versionText;
        }
        return this.versionText + " " + formatVersions(this.graph.getVersions());
    }
}
