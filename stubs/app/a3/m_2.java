// A plain stand-in for DataTransport's SQLite event store (its cct backend can't be had here): the callback
// shapes its callers implement, and an event's metadata pair.
package a3;

public final class m_2 {
    /** Runs on something the store hands in (a database, a cursor) and gives a result. */
    public interface b_2<T, U> {
        U b(T t);
    }

    /** Produces a value. */
    public interface d_2<T> {
        T d();
    }

    /** One metadata key and value of an event; the third argument is not used. */
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String a, String b, Object unused) {
            this.a = a;
            this.b = b;
        }
    }
}
