// A plain stand-in for DataTransport's JSON data encoder (its cct backend can't be had here): its settings.
package b6;

import z5.a_2;

public final class d_2 implements a_2 {
    public final e_2 a;

    public d_2(e_2 a) {
        this.a = a;
    }
}
