/*
 * Drives the forced password change in Robolectric against a billing server stub. A sign-in for an
 * account that must pick a new password leads to ConfirmPasswordActivity. That screen reuses
 * LoginBinding: passwordInput holds the new password and emailInput its confirmation. The first
 * test walks through validation, a mismatch, and a successful reset that signs in, stores the user
 * and keeps the password out of the HTTP log. The other two tests feed a refusal straight into
 * PasswordResetCallback and check that each visibility toggle controls its own field.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import app.billing.ServerConfig;
import app.billing2.PasswordResetCallback;
import app.dialogs.TitleMessageDialogFragment;
import com.google.gson.Gson;
import com.welvemex.customer.networks.responses.LoginResponse;
import app.binding.LoginBinding;
import com.welvemex.customer.activities.ConfirmPasswordActivity;
import com.welvemex.customer.activities.LoginActivity;
import com.welvemex.customer.activities.MainActivity;

import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

import stub.billing.BillingServer;

/**
 * A customer who must choose a new password: login opens the change-password screen, which resets
 * the password and signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPasswordTest {

    /**
     * Set only by a test that starts the stub, so stopServer skips it when it is still null.
     */
    private BillingServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void firstLoginChangesPasswordAndSignsIn() throws Exception {
        server = TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().emailInput.setText("kyawkyaw");
        login.getBinding().passwordInput.setText("Kyaw@1234");
        login.getBinding().loginButton.performClick();
        // The login reply arrives asynchronously, so the test polls until a started activity is
        // recorded rather than checking at once.
        LoginTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ConfirmPasswordActivity.class.getName(), next.getComponent().getClassName());
        // No user is stored yet, because the account that must change its password counts as
        // signed in only after the reset succeeds.
        assertEquals("", LoginTest.prefs().getString("user", ""));

        // Building the screen from the captured Intent hands it whatever extras login put there.
        ConfirmPasswordActivity activity = Robolectric.buildActivity(ConfirmPasswordActivity.class, next).setup().get();
        LoginBinding binding = activity.getBinding();
        binding.loginButton.performClick();
        // Empty fields are reported one at a time: the new password first, then the confirmation
        // in emailInput on the next click.
        assertEquals("Required", String.valueOf(binding.passwordInput.getError()));
        binding.passwordInput.setText("Kyaw@5678");
        binding.loginButton.performClick();
        assertEquals("Required", String.valueOf(binding.emailInput.getError()));

        binding.emailInput.setText("Kyaw@9999");
        binding.loginButton.performClick();
        // A confirmation that differs from the new password is rejected locally with a toast, and
        // no screen starts.
        assertEquals("Password does not match so please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the request is logged without its body, so the new password stays out of the log
        TestServer.LogLines log = new TestServer.LogLines();
        // The handler goes on the logger named after OkHttpClient to catch what HTTP logging
        // writes there; finally removes it so it cannot reach later tests.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(log);
        try {
            binding.emailInput.setText("Kyaw@5678");
            binding.loginButton.performClick();
            LoginTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } finally {
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(log);
        }
        // The path must appear, which proves the handler saw the request, while the new password
        // must not.
        assertTrue(log.lines.toString(), log.lines.toString().contains("reset-password"));
        assertFalse(log.lines.toString(), log.lines.toString().contains("Kyaw@5678"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The signed-in user is stored as JSON under the user key, so its customerId shows up as a
        // quoted field.
        assertTrue(LoginTest.prefs().getString("user", "").contains("\"customerId\":\"C1003\""));
        // Signing in with the new password against the stub ties the test to the reset really
        // reaching the server.
        TestServer.signIn("kyawkyaw", "Kyaw@5678");
    }

    @Test
    public void aRefusalWithoutAnErrorEntryShowsTheServersMessage() {
        ConfirmPasswordActivity activity = Robolectric.buildActivity(ConfirmPasswordActivity.class).setup().get();
        // The callback is invoked directly with a success reply whose error is null, so no network
        // is involved; it must still be treated as a refusal that shows responseMessage.
        new PasswordResetCallback(activity.mViewModel).onResponse(ServerConfig.billingApi().resetPassword(null), Response.success(new Gson().fromJson(
                "{\"responseCode\":\"1000\",\"responseMessage\":\"The password was not changed.\",\"error\":null}", LoginResponse.class)));
        // The error dialog is committed through the fragment manager, so the main looper must run
        // before the error tag can be found.
        ShadowLooper.idleMainLooper();
        TitleMessageDialogFragment error = (TitleMessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error");
        assertEquals("The password was not changed.", error.binding.descText.getText().toString());
    }

    @Test
    public void eachToggleSwitchesItsOwnField() {
        ConfirmPasswordActivity activity = Robolectric.buildActivity(ConfirmPasswordActivity.class).setup().get();
        LoginBinding binding = activity.getBinding();

        // visibilityIcon controls passwordInput and leaves emailInput masked; a null
        // transformation means plain text, and the icon switches to the visibility drawable.
        binding.visibilityIcon.performClick();
        assertNull(binding.passwordInput.getTransformationMethod());
        assertTrue(binding.emailInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_baseline_visibility_24, shadowOf(binding.visibilityIcon.getDrawable()).getCreatedFromResId());

        // passwordIcon controls emailInput, with its own drawable switching the same way.
        binding.passwordIcon.performClick();
        assertNull(binding.emailInput.getTransformationMethod());
        assertEquals(R.drawable.ic_baseline_visibility_24, shadowOf(binding.passwordIcon.getDrawable()).getCreatedFromResId());

        // A second click on the same icon masks its field again and restores the visibility-off
        // drawable.
        binding.visibilityIcon.performClick();
        assertTrue(binding.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_baseline_visibility_off_24, shadowOf(binding.visibilityIcon.getDrawable()).getCreatedFromResId());
    }
}
