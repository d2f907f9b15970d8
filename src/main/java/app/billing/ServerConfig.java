package app.billing;

import app.network.gson.GsonConverterFactory;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Where the billing server is: the one setting for its base URL. The system property
 * "billing.baseUrl" points the app elsewhere, such as at the replacement server on 127.0.0.1.
 */
public final class ServerConfig {

    public static final String DEFAULT_BASE_URL = "https://app.provider.example/api/api/";

    private ServerConfig() {
    }

    public static String baseUrl() {
        return System.getProperty("billing.baseUrl", DEFAULT_BASE_URL);
    }

    /**
     * The screens' client of the billing server: the request headers, 30-second timeouts and the
     * project's Gson converter.
     */
    public static BillingApi billingApi() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new ApiHeaderInterceptor());
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(new GsonConverterFactory(new Gson()));
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.baseUrl(baseUrl());
        return retrofitBuilder.build().create(BillingApi.class);
    }
}
