// A plain stand-in for DataTransport's SQLite event store (its cct backend can't be had here): the callback
// shapes its callers implement, and an event's metadata pair.
package datatransport;

public final class SQLiteEventStore {
    /** Runs on something the store hands in (a database, a cursor) and gives a result. */
    public interface Function<T, U> {
        U apply(T t);
    }

    /**
     * Produces a value. Its method shares the critical section's name, as one callback
     * (app.listeners.SharedCallback) answers both with one method.
     */
    public interface Producer<T> {
        T execute();
    }

    /** One metadata key and value of an event; the third argument is not used. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
