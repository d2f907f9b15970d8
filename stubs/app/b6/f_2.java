// A plain stand-in for DataTransport's JSON encoder context (its cct backend can't be had here): the JSON
// writing is handed on to Gson.
package b6;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import z5.c_2;

public final class f_2 {
    public final JsonWriter b;
    private final Gson gson;

    public f_2(Writer writer, Map<Class<?>, Object> a, Map<Class<?>, Object> b, Object c, boolean d) {
        GsonBuilder builder = new GsonBuilder();
        for (Map.Entry<Class<?>, Object> e : a.entrySet()) builder.registerTypeAdapter(e.getKey(), e.getValue());
        for (Map.Entry<Class<?>, Object> e : b.entrySet()) builder.registerTypeHierarchyAdapter(e.getKey(), e.getValue());
        if (!d) builder.serializeNulls();
        this.gson = builder.create();
        this.b = new JsonWriter(writer);
    }

    /** Writes the object as JSON (the second argument is not used). */
    public f_2 f(Object o, boolean inline) throws c_2 {
        try {
            gson.toJson(o, o.getClass(), b);
        } catch (RuntimeException e) {
            throw new c_2("Couldn't encode " + o.getClass().getName(), e);
        }
        return this;
    }

    /** Ends the document: flushes what was written. */
    public void h() throws IOException {
        b.flush();
    }
}
