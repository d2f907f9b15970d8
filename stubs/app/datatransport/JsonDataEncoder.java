// A plain stand-in for the JSON data encoder that DataTransport's cct backend uses (the backend can't be
// had here): the builder whose settings it encodes with.
package datatransport;

public final class JsonDataEncoder implements DataEncoder {
    public final JsonDataEncoderBuilder builder;

    public JsonDataEncoder(JsonDataEncoderBuilder builder) {
        this.builder = builder;
    }
}
