/*
 * Serialises a request value to a JSON request body with the given TypeAdapter. Gson's own writer
 * settings are used. The text is encoded as UTF-8 into an in-memory buffer, and the bytes go into
 * a RequestBody labelled application/json.
 */
package app.network.gson;

import okio.Buffer;
import okio.ByteString;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes characters straight into the buffer, so no intermediate String of the
        // JSON is built.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing also flushes the OutputStreamWriter, which holds encoded characters until then;
        // reading the buffer before this could yield truncated or empty JSON.
        jsonWriter.close();
        ByteString content = buffer.readByteString();
        // Built from a ByteString already read out of the buffer, so the body is fixed and can be
        // written more than once.
        return RequestBody.Companion.create(content, MEDIA_TYPE);
    }
}
