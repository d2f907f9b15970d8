package app.listeners;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.List;

public final class ApiBuilderFactory {
    /**
     * Adds the logger to the given interceptor list and returns a new, unconfigured Retrofit
     * builder.
     */
    public static Retrofit.Builder addLoggerAndCreateRetrofitBuilder(List<Interceptor> interceptors, HttpLoggingInterceptor logInterceptor) {
        interceptors.add(logInterceptor);
        return new Retrofit.Builder();
    }
}
