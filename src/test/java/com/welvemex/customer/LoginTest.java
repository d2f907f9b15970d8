/*
 * Robolectric tests cover LoginActivity as the launcher and the login form: with no stored user it
 * shows the form, and with one it starts MainActivity and finishes. Form tests type into the
 * binding's inputs and click login; those that reach the stub billing server start it through
 * TestServer and poll with the local waitFor. prefs() opens the same preferences file the app
 * stores the signed-in user in, so tests can seed a user or check that one was saved.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.binding.LoginBinding;
import app.dialogs.TitleMessageDialogFragment;
import com.welvemex.customer.activities.LoginActivity;
import com.welvemex.customer.activities.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.billing.BillingServer;

/**
 * The launcher and the login form, against the billing server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Only started by the two tests that reach the server; the others leave it null for stopServer
     * to skip.
     */
    private BillingServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The file and key "user" match what the app reads at launch, so writing here before building
     * LoginActivity decides which start path it takes.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE);
    }

    /**
     * Tries up to 250 rounds of idling the main looper and sleeping 20 ms, about 5000 ms in all,
     * then idles once more; it returns without failing when the condition never holds, so the
     * assertion that follows reports the timeout.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * setup() runs the whole create cycle first, so the form exists before the inputs are filled
     * and login is clicked.
     */
    private static LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.getBinding().emailInput.setText(username);
        activity.getBinding().passwordInput.setText(password);
        activity.getBinding().loginButton.performClick();
        return activity;
    }

    @Test
    public void startWithoutUserShowsLoginForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding binding = activity.getBinding();
        // With no stored user the launcher starts nothing and stays on the form.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, binding.emailInput.getVisibility());
        assertEquals(View.VISIBLE, binding.passwordInput.getVisibility());
        assertEquals(View.VISIBLE, binding.visibilityIcon.getVisibility());
        assertEquals("Login", binding.loginButton.getText().toString());
    }

    @Test
    public void startWithStoredUserOpensHome() {
        // A JSON user with only a customer id and a session id is enough to count as signed in.
        prefs().edit().putString("user", "{\"customerId\":\"C1001\",\"sessionId\":\"s\"}").commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRequiredInTurn() {
        LoginActivity activity = login("", "");
        // Fields are checked in order: with both empty only the email gets the error.
        assertEquals("Required", String.valueOf(activity.getBinding().emailInput.getError()));
        assertNull(activity.getBinding().passwordInput.getError());

        // Filling the email moves the error to the password, and still no activity is started.
        activity.getBinding().emailInput.setText(TestServer.USERNAME);
        activity.getBinding().loginButton.performClick();
        assertEquals("Required", String.valueOf(activity.getBinding().passwordInput.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        server = TestServer.start();
        LoginActivity activity = login(TestServer.USERNAME, "wrong-password");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("error") != null);
        TitleMessageDialogFragment dialog = (TitleMessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error");
        assertEquals("Invalid username or password.", dialog.binding.descText.getText().toString());
        // The empty default comes back, so a failed login stores no user.
        assertEquals("", prefs().getString("user", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rightPasswordStoresUserAndOpensHome() throws Exception {
        server = TestServer.start();
        LoginActivity activity = login(TestServer.USERNAME, TestServer.PASSWORD);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String user = prefs().getString("user", "");
        // The message argument prints the stored JSON when the check fails.
        assertTrue(user, user.contains("\"customerId\":\"C1001\"") && user.contains("\"sessionId\""));
        // After a successful login the activity holds the push token constant from
        // app.push.PushMessaging.
        assertEquals(app.push.PushMessaging.TOKEN, activity.token);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggleSwitchesMaskingAndIcon() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding binding = activity.getBinding();
        binding.passwordInput.setText("secret");
        // The password starts masked.
        assertTrue(binding.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);

        binding.visibilityIcon.performClick();
        // The first tap removes the masking and shows the visibility icon.
        assertNull(binding.passwordInput.getTransformationMethod());
        assertEquals(R.drawable.ic_baseline_visibility_24, shadowOf(binding.visibilityIcon.getDrawable()).getCreatedFromResId());
        // "secret" has six characters, so a selection end of 6 means the cursor is kept at the end
        // after the change.
        assertEquals(6, binding.passwordInput.getSelectionEnd());

        binding.visibilityIcon.performClick();
        // A second tap masks again and restores the crossed-out icon.
        assertTrue(binding.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_baseline_visibility_off_24, shadowOf(binding.visibilityIcon.getDrawable()).getCreatedFromResId());
    }
}
