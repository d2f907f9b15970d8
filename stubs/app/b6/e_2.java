// A plain stand-in for DataTransport's JSON encoder settings (its cct backend can't be had here), handed
// on to Gson: a type adapters by class, b type hierarchy adapters by class, c the fallback (not
// used: Gson writes any other object by reflection), d whether null values are left out.
package b6;

import java.util.Map;

public final class e_2 {
    public final Map<Class<?>, Object> a;
    public final Map<Class<?>, Object> b;
    public final Object c;
    public final boolean d;

    public e_2(Map<Class<?>, Object> a, Map<Class<?>, Object> b, Object c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
