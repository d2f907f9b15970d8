package app.libinfo;

/**
 * Describes the libraries in use as "name/version" pairs.
 */
public interface VersionReportable {
    String describe();
}
