/*
 * Attaches a new ApiHeaderInterceptor to the caller's OkHttp builder, so any client built from
 * that builder afterwards includes the interceptor.
 */
package app.listeners;

import app.billing.ApiHeaderInterceptor;
import okhttp3.OkHttpClient;

public final class ApiHeaderInterceptorFactory {
    public static void addApiHeaderInterceptor(OkHttpClient.Builder httpClientBuilder) {
        ApiHeaderInterceptor apiHeaderInterceptor = new ApiHeaderInterceptor();
        httpClientBuilder.addInterceptor(apiHeaderInterceptor);
    }
}
