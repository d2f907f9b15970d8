/*
 * Applies a connect timeout and a logging interceptor to the given OkHttp builder, then returns a
 * new Retrofit.Builder that is not yet linked to that client.
 */
package app.listeners;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class RetrofitTimeoutFactory {
    public static Retrofit.Builder withTimeoutAndInterceptor(OkHttpClient.Builder httpClientBuilder, long timeout, TimeUnit timeUnit, HttpLoggingInterceptor logInterceptor) {
        httpClientBuilder.connectTimeout(timeout, timeUnit);
        httpClientBuilder.addInterceptor(logInterceptor);
        return new Retrofit.Builder();
    }
}
