package app.network.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson to convert HTTP bodies to and from JSON.
 * <p>
 * Because Gson is so flexible in the types it supports, this converter assumes that it can handle
 * all types.
 */
public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;
    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type
                                                                   type, Annotation[] annotations,
                                                           Annotation[] methodAnnotations, Retrofit
                                                                   retrofit) {
        // No type is ever declined with null, so Retrofit never consults converter factories
        // registered after this one.
        TypeAdapter
                adapter = gson.getAdapter(TypeToken.get(type));
        // Request bodies are written through the same Gson instance, so its writer settings apply.
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type
                                                                   type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter
                adapter = gson.getAdapter(TypeToken.get(type));
        // Response bodies are parsed with the adapter for the declared return type.
        return new GsonResponseBodyConverter(gson, adapter);
    }
}
