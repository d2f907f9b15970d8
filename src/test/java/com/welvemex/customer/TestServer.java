package com.welvemex.customer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welvemex.customer.modelVO.UserVO;
import com.welvemex.customer.networks.responses.LoginResponse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.billing.BillingServer;

/**
 * Test helper: runs the billing server replacement (stub.billing.BillingServer) on a fresh copy of
 * stubs/server/billing-data.json, points the app at it, and signs a customer in the way the login
 * screen does.
 */
public final class TestServer {

    /** A customer of the data file with active and pending plans, paid and unpaid invoices, tickets. */
    public static final String USERNAME = "aungaung";
    public static final String PASSWORD = "Aung@1234";

    private static BillingServer server;

    private TestServer() {
    }

    /**
     * Starts a server on a free port of 127.0.0.1 with a temporary copy of the data and sets the
     * System property billing.baseUrl (read by ServerConfig.baseUrl()) to its base URL.
     */
    public static BillingServer start() throws IOException {
        Path copy = Files.createTempDirectory("billing").resolve("billing-data.json");
        Files.copy(Paths.get("stubs/server/billing-data.json"), copy);
        server = BillingServer.start(copy);
        System.setProperty("billing.baseUrl", server.baseUrl());
        return server;
    }

    /** Stops the server that start() gave, if any (the same as calling its stop()). */
    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Logs in over HTTP with the headers ApiHeaderInterceptor sends before a user is stored, and
     * stores the returned user in preferences "AGB_BILLING@aPP", key "user", as LoginActivity does.
     * Throws when the server does not answer "1".
     */
    public static UserVO signIn(String username, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        body.addProperty("deviceToken", "test-push-token");
        Request request = new Request.Builder()
                .url(System.getProperty("billing.baseUrl") + "customer-login")
                .header("customerId", "null")
                .header("sessionId", "null")
                .header("LANG_CODE", "EN")
                .header("deviceType", "1")
                .header("systemCode", "1")
                .header("versionNo", "1.4")
                .post(RequestBody.create(body.toString(),
                        MediaType.get("application/json; charset=UTF-8")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginResponse login = new Gson().fromJson(response.body().string(), LoginResponse.class);
            if (!"1".equals(login.getResponseCode())) {
                throw new IllegalStateException("Login failed: " + login.getResponseCode() + " " + login.getResponseMessage());
            }
            RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE)
                    .edit().putString("user", new Gson().toJson(login.getData())).commit();
            return login.getData();
        }
    }

    /** Keeps the messages of the logger it is added to, such as OkHttp's (HttpLoggingInterceptor). */
    public static final class LogLines extends Handler {
        public final List<String> lines = new ArrayList<>();

        @Override
        public void publish(LogRecord record) {
            lines.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    /**
     * Runs the main looper until the condition holds, for up to 5 s: the server's replies arrive
     * from OkHttp's threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met within 5 s");
        }
    }
}
