// A plain stand-in for DataTransport's event store (its cct backend can't be had here): the one call
// the work initializer makes.
package datatransport;

public interface EventStore {
    Iterable<TransportContext> loadActiveContexts();
}
