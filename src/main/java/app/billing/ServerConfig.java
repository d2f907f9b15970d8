package app.billing;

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
}
