/*
 * Sends requests through the same Retrofit setup the screens use: ApiHeaderInterceptor for headers
 * and the project's Gson converter, pointed at the local billing server. It then checks the
 * replies and the request lines printed to System.out. A call before sign-in gets "1001". After
 * sign-in, the calls carry the stored customer and session. Changing the stored language between
 * two calls changes their LANG_CODE from EN to MM.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.billing.ApiHeaderInterceptor;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.network.gson.GsonConverterFactory;
import com.google.gson.Gson;
import com.welvemex.customer.modelVO.UserVO;
import com.welvemex.customer.networks.requests.InvoiceDetailRequest;
import com.welvemex.customer.networks.responses.InvoiceDetailResponse;
import com.welvemex.customer.networks.responses.ProfileResponse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;

import stub.billing.BillingServer;

/**
 * A request as the screens make it: ApiHeaderInterceptor's headers, JSON both ways through the
 * project's own converter.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    private BillingServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Built fresh on each call. ServerConfig.baseUrl() is read then, so it must follow
     * TestServer.start(), which sets the base URL property.
     */
    private static BillingApi api() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiHeaderInterceptor()).build();
        return new Retrofit.Builder().baseUrl(ServerConfig.baseUrl()).client(client)
                .addConverterFactory(new GsonConverterFactory(new Gson())).build().create(BillingApi.class);
    }

    @Test
    public void requestsCarryTheStoredSessionAndLanguage() throws Exception {
        server = TestServer.start();
        // No user is stored yet, so the profile call is answered with code "1001".
        ProfileResponse signedOut = api().getProfile().execute().body();
        UserVO user = TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is redirected to capture the printed request lines, and the finally block
        // restores it even if a call throws.
        System.setOut(new PrintStream(printed, true));
        ProfileResponse profile;
        InvoiceDetailResponse detail;
        try {
            profile = api().getProfile().execute().body();
            // The language preference changes between the two calls. The first call is logged with
            // EN and the second with MM, which shows the header follows the stored preference at
            // each request.
            LoginTest.prefs().edit().putString("language_key", "my").commit();
            detail = api().getInvoiceDetail(new InvoiceDetailRequest("INV-2026-0101")).execute().body();
        } finally {
            System.setOut(out);
        }

        assertEquals("1001", signedOut.getResponseCode());
        assertEquals("1", profile.getResponseCode());
        assertEquals("Aung Aung", profile.getData().getName());
        assertEquals("INV-2026-0101", detail.getData().getInvnumber());
        String log = printed.toString();
        // For example, the profile line must contain "profile-info customerId=C1001
        // sessionId=<stored session> LANG_CODE=EN".
        String session = "customerId=C1001 sessionId=" + user.getSessionId();
        assertTrue(log, log.contains("profile-info " + session + " LANG_CODE=EN"));
        assertTrue(log, log.contains("customer/invoice-detail " + session + " LANG_CODE=MM"));
    }
}
