package app.listeners;

import app.util.Preconditions;
import retrofit2.Retrofit;

public final class ApiServiceFactory {
    /**
     * Sets the base URL, builds the Retrofit and creates the service; expression names the call in
     * the null-check message.
     */
    public static Object createService(Retrofit.Builder retrofitBuilder, String baseUrl, Class<?> service, String expression) {
        retrofitBuilder.baseUrl(baseUrl);
        Object api = retrofitBuilder.build().create(service);
        Preconditions.checkNotNullExpressionValue(api, expression);
        return api;
    }
}
