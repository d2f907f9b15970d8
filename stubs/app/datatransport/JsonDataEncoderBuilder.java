// A plain stand-in for the JSON data encoder's builder (DataTransport's cct backend can't be had here):
// its settings, handed on to Gson: objectEncoders as type adapters by class, valueEncoders as type
// hierarchy adapters by class, fallbackEncoder (not used: Gson writes any other object by
// reflection), ignoreNullValues whether null values are left out.
package datatransport;

import java.util.Map;

public final class JsonDataEncoderBuilder {
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonDataEncoderBuilder(Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
