// A plain stand-in for DataTransport's event store schema manager (its cct backend can't be had here);
// only its type is named.
package datatransport;

public final class SchemaManager {
}
