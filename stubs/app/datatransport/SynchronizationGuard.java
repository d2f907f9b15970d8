// A plain stand-in for DataTransport's synchronization guard (its cct backend can't be had here): the
// critical section shape.
package datatransport;

public interface SynchronizationGuard {
    /** The work run while the guard is held. */
    interface CriticalSection<T> {
        T execute();
    }
}
