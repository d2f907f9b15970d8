/*
 * Adds the Gson converter factory to the caller's converter list, then builds and returns the
 * OkHttp client from the given builder.
 */
package app.listeners;

import app.network.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

import java.util.List;

public final class ApiClientFactory {
    public static OkHttpClient addConverterFactoryAndBuild(List converterFactories, GsonConverterFactory converterFactory, OkHttpClient.Builder clientBuilder) {
        converterFactories.add(converterFactory);
        return clientBuilder.build();
    }
}
