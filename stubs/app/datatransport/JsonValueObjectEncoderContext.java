// A plain stand-in for the JSON encoder context (DataTransport's cct backend can't be had here): the
// JSON writing is handed on to Gson.
package datatransport;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonValueObjectEncoderContext {
    public final JsonWriter jsonWriter;
    private final Gson gson;

    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders,
            Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        GsonBuilder builder = new GsonBuilder();
        for (Map.Entry<Class<?>, Object> e : objectEncoders.entrySet()) builder.registerTypeAdapter(e.getKey(), e.getValue());
        for (Map.Entry<Class<?>, Object> e : valueEncoders.entrySet()) builder.registerTypeHierarchyAdapter(e.getKey(), e.getValue());
        if (!ignoreNullValues) builder.serializeNulls();
        this.gson = builder.create();
        this.jsonWriter = new JsonWriter(writer);
    }

    /** Writes the object as JSON (inline is not used). */
    public JsonValueObjectEncoderContext add(Object o, boolean inline) throws EncodingException {
        try {
            gson.toJson(o, o.getClass(), jsonWriter);
        } catch (RuntimeException e) {
            throw new EncodingException("Couldn't encode " + o.getClass().getName(), e);
        }
        return this;
    }

    /** Ends the document: flushes what was written. */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}
