/*
 * Exercises MainActivity and the screens it opens in Robolectric against the billing server stub,
 * which is stopped after each test by stopServer. Most tests call signedInHome: it starts the
 * stub, signs in so the user lands in the app's shared preferences, and builds home through an
 * ActivityController kept in homeScreen. Replies arrive asynchronously, so tests poll with
 * TestServer.waitFor before asserting. They also run the main looper whenever a dialog fragment
 * must be committed before it can be found by tag. Some tests feed hand-written replies straight
 * into billing callbacks, rewrite the stub's data file to force an update notice, or store an
 * expired session to reach the invalid-session path.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvemex.customer.activities.ComplainHistoryActivity;
import com.welvemex.customer.activities.InvoiceActivity;
import com.welvemex.customer.activities.LanguageActivity;
import com.welvemex.customer.activities.LoginActivity;
import com.welvemex.customer.activities.MainActivity;
import com.welvemex.customer.activities.MyPlanActivity;
import com.welvemex.customer.activities.ProfileActivity;
import com.welvemex.customer.activities.ReceiptActivity;
import com.welvemex.customer.activities.SupportActivity;
import com.welvemex.customer.activities.TermConditionActivity;
import com.welvemex.customer.activities.WebViewActivity;
import com.welvemex.customer.modelVO.InvoiceVO;
import com.welvemex.customer.modelVO.UserVO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.billing.ServerConfig;
import app.billing.TicketUrlHolder;
import app.billing2.HomeAyaPaymentCallback;
import app.billing2.HomeCallback;
import app.dialogs.TitleMessageDialogFragment;
import com.welvemex.customer.networks.responses.AYAPaymentResponse;
import com.welvemex.customer.networks.responses.HomeResponse;
import retrofit2.Response;
import app.dialogs.LogoutDialogFragment;
import app.dialogs.PaymentTypeDialogFragment;
import stub.billing.BillingServer;

/**
 * Home against the billing server replacement: what it loads, where it leads, the update notice,
 * the invalid session, the notification permission, the language and the logout.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Stays null in a test that starts no stub, so stopServer skips it.
     */
    private BillingServer server;

    /** The home screen that signedInHome() set up. */
    private ActivityController<MainActivity> homeScreen;

    /**
     * Granted before each test so home does not ask for it; the permission test denies it again
     * first.
     */
    @Before
    public void notificationsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }


    /**
     * The same preferences file the app uses, holding the signed-in user under user and the chosen
     * language under language_key.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE);
    }

    /**
     * Builds home all the way to resumed, keeping the controller so a test can later recreate it
     * or cycle its lifecycle.
     */
    private MainActivity signedInHome() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        return homeScreen.get();
    }

    /**
     * Runs a bottom app bar item as if it were tapped and returns whether the menu handled it.
     */
    private static boolean menu(MainActivity home, int item) {
        return ((BottomAppBar) home.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void homeLoadsBannersInvoicesAndTicketUrlBehindTheShimmer() throws Exception {
        // Cleared first because the holder is static and could still hold a value from an earlier
        // test.
        TicketUrlHolder.ticketUrl = "";
        MainActivity home = signedInHome();
        // Invoices appearing shows the home reply has been handled, so the banner count, the
        // ticket URL and the unpaid state (paid 0) can be checked.
        TestServer.waitFor(() -> home.invoiceAdapter.getItemCount() > 0);
        assertEquals(View.GONE, home.shimmerLayout.getVisibility());
        assertEquals(server.ticketBaseUrl(), TicketUrlHolder.ticketUrl);
        assertEquals(2, home.bannerPager.getAdapter().getItemCount());
        for (Object invoice : home.invoiceAdapter.items) {
            assertEquals(Integer.valueOf(0), ((InvoiceVO) invoice).getPaid());
        }

        // while a load is on its way the shimmer shows
        home.loadHome();
        // loadHome shows and starts the shimmer synchronously, before its reply arrives, and the
        // wait lets this reload finish before the banner is tapped.
        assertEquals(View.VISIBLE, home.shimmerLayout.getVisibility());
        assertTrue(home.shimmerLayout.isShimmerStarted());
        TestServer.waitFor(() -> home.shimmerLayout.getVisibility() == View.GONE);

        // a tap on the first banner opens its link in the web view screen
        RecyclerView pages = (RecyclerView) home.bannerPager.getChildAt(0);
        // A ViewPager2 holds its pages in an inner RecyclerView at child 0, so the first banner
        // page is that RecyclerView's first child.
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/pages/banner-1"));
        // Building the web view screen from the same intent checks that it loads exactly the URL
        // passed as the extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(next.getStringExtra(WebViewActivity.EXTRA_URL),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.tv_close).performClick();
        // The close button finishes the web view screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void anInvoiceTapPaysItFromHomeThroughThePaymentTypeDialog() throws Exception {
        MainActivity home = signedInHome();
        TestServer.waitFor(() -> home.invoiceList.getChildCount() > 0);
        // Tapping the first invoice records its number in home.invoiceNumber and commits the
        // payment type dialog, which the looper run makes findable.
        home.invoiceList.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        PaymentTypeDialogFragment dialog = (PaymentTypeDialogFragment) home.getSupportFragmentManager().findFragmentByTag("paymentType");
        assertEquals(((InvoiceVO) home.invoiceAdapter.items.get(0)).getInvnumber(), home.invoiceNumber);
        RecyclerView types = dialog.getRootView().findViewById(R.id.rv_payment);
        // Payment types load after the dialog opens, so the test waits until all three rows are
        // bound before selecting the first and paying.
        TestServer.waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(0).findViewById(R.id.cl_payment).performClick();
        dialog.getRootView().findViewById(R.id.btn_pay_now).performClick();

        // KBZ Pay answers with its payment page, opened in the web view screen
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL comes from the stub and carries the payment path followed by a reference.
        assertTrue(page.getStringExtra(WebViewActivity.EXTRA_URL).contains("/pay/kbz/KBZ-"));
    }

    @Test
    public void bottomMenuReachesEveryScreenAndTheLogoutDialog() throws Exception {
        MainActivity home = signedInHome();
        // items and screens are parallel arrays: the item at each index must open the activity
        // class at the same index.
        int[] items = {R.id.menu_my_plan, R.id.menu_invoices, R.id.menu_receipts, R.id.menu_complain_history,
                R.id.menu_support, R.id.menu_terms, R.id.menu_profile, R.id.menu_language};
        Class<?>[] screens = {MyPlanActivity.class, InvoiceActivity.class, ReceiptActivity.class, ComplainHistoryActivity.class,
                SupportActivity.class, TermConditionActivity.class, ProfileActivity.class, LanguageActivity.class};
        ShadowActivity shadow = shadowOf(home);
        for (int i = 0; i < items.length; i++) {
            assertTrue(menu(home, items[i]));
            // getNextStartedActivity consumes the intent, so each loop step sees only the screen
            // its own item opened.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // Logout starts no screen; it commits a dialog fragment, which can be found only after the
        // looper runs.
        assertTrue(menu(home, R.id.menu_logout));
        ShadowLooper.idleMainLooper();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("logout") instanceof LogoutDialogFragment);
    }

    @Test
    public void updateNoticeShowsTheServersMessageAndOpensTheStoreLink() throws Exception {
        // the server's minimum version above the app's 1.4
        Path data = Files.createTempDirectory("billing").resolve("billing-data.json");
        // The stub's data file is copied into a temporary directory with minVersion raised to 9.0,
        // leaving the shared file unchanged.
        JsonObject json = JsonParser.parseString(Files.readString(Paths.get("stubs/server/billing-data.json"))).getAsJsonObject();
        json.getAsJsonObject("settings").addProperty("minVersion", "9.0");
        Files.writeString(data, json.toString());
        // This test starts the stub on the changed copy itself and points the app at it through
        // the billing.baseUrl system property.
        server = BillingServer.start(data);
        System.setProperty("billing.baseUrl", server.baseUrl());
        // Home is built without signing in first.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version of the app is available. Please update to continue.",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the storeUrl from the same settings object as a VIEW intent.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(json.getAsJsonObject("settings").get("storeUrl").getAsString(), store.getDataString());
    }

    @Test
    public void repliesWithoutAnErrorEntryReachHomeAsFailuresWithTheServersMessage() throws Exception {
        MainActivity home = signedInHome();
        // Waiting for the first load to finish means any later error dialog comes only from the
        // replies fed in below.
        TestServer.waitFor(() -> home.invoiceAdapter.getItemCount() > 0);
        Gson gson = new Gson();
        // Each reply is an HTTP success whose error entry is empty or null, yet the callback must
        // treat it as a failure and show responseMessage; the Retrofit call is only built, never
        // executed.
        new HomeCallback(home.mViewModel).onResponse(ServerConfig.billingApi().getHome(), Response.success(gson.fromJson(
                "{\"responseCode\":\"2001\",\"responseMessage\":\"Please update the app.\",\"error\":[]}", HomeResponse.class)));
        assertEquals("Please update the app.", shownError(home));
        new HomeCallback(home.mViewModel).onResponse(ServerConfig.billingApi().getHome(), Response.success(gson.fromJson(
                "{\"responseCode\":\"1000\",\"responseMessage\":\"Home is not available.\",\"error\":null}", HomeResponse.class)));
        assertEquals("Home is not available.", shownError(home));
        // The AYA payment callback on home follows the same rule for an empty error list.
        new HomeAyaPaymentCallback(home.mViewModel).onResponse(ServerConfig.billingApi().makeAYAPayment(null), Response.success(gson.fromJson(
                "{\"responseCode\":\"1000\",\"responseMessage\":\"The payment was refused.\",\"error\":[]}", AYAPaymentResponse.class)));
        assertEquals("The payment was refused.", shownError(home));
    }

    /** The text of the error dialog that home shows, which is then closed. */
    private static String shownError(MainActivity home) {
        // Runs the looper so the dialog commit has happened, then dismisses and runs again so the
        // next check cannot find this stale fragment under the same tag.
        ShadowLooper.idleMainLooper();
        TitleMessageDialogFragment error = (TitleMessageDialogFragment) home.getSupportFragmentManager().findFragmentByTag("error");
        assertNotNull(error);
        String text = error.binding.descText.getText().toString();
        error.dismiss();
        ShadowLooper.idleMainLooper();
        return text;
    }

    @Test
    public void invalidSessionShowsTheMessageThenOpensLoginAndClosesHome() throws Exception {
        signInWithExpiredSession();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The session error appears as a dialog first, and no screen starts while it shows.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please log in again.",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Advancing the looper clock by one second lets the delayed dismissal run, after which
        // login opens, home finishes and the stored user is cleared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", prefs().getString("user", ""));
    }

    @Test
    public void invalidSessionInAListFragmentAlsoOpensLoginAndClosesItsScreen() throws Exception {
        signInWithExpiredSession();
        // A screen whose list is loaded by a fragment is expected to handle the expired session in
        // the same way.
        MyPlanActivity plans = Robolectric.buildActivity(MyPlanActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
        assertTrue(plans.isFinishing());
    }

    /**
     * Signs in normally, then overwrites the stored session id so the next request is refused as
     * an invalid session.
     */
    private void signInWithExpiredSession() throws Exception {
        server = TestServer.start();
        UserVO user = TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        user.setSessionId("expired-session");
        // commit writes synchronously, so the activity built next already reads the changed user.
        prefs().edit().putString("user", new Gson().toJson(user)).commit();
    }

    @Test
    public void notificationPermissionIsAskedAndItsAnswerToasted() throws Exception {
        // Overrides the grant from notificationsAllowed so home has to request the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity home = signedInHome();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // The result is delivered by hand with the captured request code, and a grant gives the
        // allowed toast.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Notification permission is allowed", ShadowToast.getTextOfLatestToast());

        // A second launch through home's launcher produces a fresh request to answer with a
        // denial.
        home.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        request = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please grant Notification permission from App Settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageMovesTheCheckStoresAndAppliesItAndRequestsSendIt() throws Exception {
        // Only the language screen is built at first, so the preference is set before any home
        // exists.
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        View myanmarCheck = language.findViewById(R.id.iv_myanmar_check);
        View englishCheck = language.findViewById(R.id.iv_english_check);
        // English is checked while no language has been stored.
        assertEquals(View.VISIBLE, englishCheck.getVisibility());
        assertEquals(View.GONE, myanmarCheck.getVisibility());

        // Choosing Myanmar moves the check, stores my under language_key and redraws this screen's
        // title at once.
        language.findViewById(R.id.tv_myanmar).performClick();
        assertEquals(View.VISIBLE, myanmarCheck.getVisibility());
        assertEquals(View.GONE, englishCheck.getVisibility());
        assertEquals("my", prefs().getString("language_key", ""));
        assertEquals("ဘာသာစကား", ((TextView) language.findViewById(R.id.tv_language_title)).getText().toString());

        // a screen opened afterwards is in Myanmar, and its request carried LANG_CODE MM
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = homeScreen.get();
        // A home built after the change uses the stored language both for its layout text and for
        // the invoice status text returned by the stub.
        assertEquals("သင့်ငွေတောင်းခံလွှာများ", ((TextView) home.findViewById(R.id.tv_home_invoices)).getText().toString());
        TestServer.waitFor(() -> home.invoiceAdapter.getItemCount() > 0);
        assertEquals("မပေးချေရသေး", ((InvoiceVO) home.invoiceAdapter.items.get(0)).getPaidDesc());

        // Switching back stores en and updates this screen immediately, while the home already
        // created still shows the earlier language.
        language.findViewById(R.id.tv_english).performClick();
        assertEquals(View.VISIBLE, englishCheck.getVisibility());
        assertEquals(View.GONE, myanmarCheck.getVisibility());
        assertEquals("en", prefs().getString("language_key", ""));
        assertEquals("Language", ((TextView) language.findViewById(R.id.tv_language_title)).getText().toString());

        // home, drawn in Myanmar, redraws itself in English when the user comes back to it
        homeScreen.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertNotSame(home, homeScreen.get());
        assertEquals("Your invoices", ((TextView) homeScreen.get().findViewById(R.id.tv_home_invoices)).getText().toString());

        // The back arrow finishes the language screen.
        language.findViewById(R.id.iv_back).performClick();
        assertTrue(language.isFinishing());
    }

    @Test
    public void logoutCancelOnlyClosesOkLogsOutAndOpensLogin() throws Exception {
        MainActivity home = signedInHome();
        TestServer.waitFor(() -> home.invoiceAdapter.getItemCount() > 0);

        // The menu item commits the dialog, and the looper run lets it be found under the logout
        // tag.
        menu(home, R.id.menu_logout);
        ShadowLooper.idleMainLooper();
        LogoutDialogFragment dialog = (LogoutDialogFragment) home.getSupportFragmentManager().findFragmentByTag("logout");
        dialog.getView().findViewById(R.id.tv_dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel only removes the dialog: the stored user stays and no screen starts.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("logout"));
        assertFalse(prefs().getString("user", "").isEmpty());
        assertNull(shadowOf(home).getNextStartedActivity());

        // the dialog comes back when the screen is recreated, and its ok still logs out
        menu(home, R.id.menu_logout);
        ShadowLooper.idleMainLooper();
        // Recreating home restores the dialog fragment in the new activity, so its ok button must
        // still reach logout there.
        MainActivity again = homeScreen.recreate().get();
        ShadowLooper.idleMainLooper();
        dialog = (LogoutDialogFragment) again.getSupportFragmentManager().findFragmentByTag("logout");
        dialog.getView().findViewById(R.id.tv_dialog_ok).performClick();
        // Logout completes asynchronously, so the test waits for the recreated home to finish
        // before checking the cleared user and the login screen.
        TestServer.waitFor(again::isFinishing);
        assertEquals("", prefs().getString("user", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
