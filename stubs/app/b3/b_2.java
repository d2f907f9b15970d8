// A plain stand-in for DataTransport's synchronization guard (its cct backend can't be had here): the
// critical section shape.
package b3;

public interface b_2 {
    /** The work run while the guard is held. */
    interface a_2<T> {
        T d();
    }
}
