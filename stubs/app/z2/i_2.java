// A plain stand-in for DataTransport's work initializer (its cct backend can't be had here): its event
// store b, whose R() gives the pending events, and its work scheduler c.
package z2;

public final class i_2 {
    public final Store b;
    public final Scheduler c;

    public i_2(Store b, Scheduler c) {
        this.b = b;
        this.c = c;
    }

    public interface Store {
        Iterable<v2.i_2> R();
    }

    public interface Scheduler {
        void a(v2.i_2 event, int attempt);
    }
}
