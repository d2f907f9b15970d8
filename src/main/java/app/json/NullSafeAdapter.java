package app.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Lets the delegate skip nulls: a JSON null reads as Java null, and a Java null writes as a JSON
 * null.
 */
public class NullSafeAdapter extends JsonAdapter<Object> {
    public final JsonAdapter delegate;

    public NullSafeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader reader) {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader would still sit on it for the next
            // read.
            reader.nextNull();

            return null;
        } else {
            return delegate.read(reader);
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.write(writer, value);
        }
    }
}
