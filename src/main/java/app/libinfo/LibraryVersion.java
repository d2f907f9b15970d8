/*
 * Immutable value that pairs a library name with a version string and exposes them through the
 * LibraryVersionInfo getters. Both fields are checked for null when the object is built, so
 * equals, hashCode and toString can use them without further checks.
 */
package app.libinfo;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = Objects.requireNonNull(libraryName, "Null libraryName");
        this.version = Objects.requireNonNull(version, "Null version");
    }

    @Override // app.libinfo.LibraryVersionInfo
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // app.libinfo.LibraryVersionInfo
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Accepts any LibraryVersionInfo, not only LibraryVersion, and compares through the
        // getters, so a different implementation with the same name and version counts as equal
        // from this side.
        if (!(other instanceof LibraryVersionInfo)) {
            return false;
        }
        LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) other;
        if (!this.libraryName.equals(libraryVersionInfo.getLibraryName()) || !this.version.equals(libraryVersionInfo.getVersion())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes from the same fields that equals compares, so equal pairs
        // hash alike. Integer overflow in the multiply wraps silently, which is harmless here.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return sb.append(this.version).append("}").toString();
    }
}
