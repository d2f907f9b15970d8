/*
 * Robolectric tests that drive the profile, support and terms screens against a local billing
 * server. Each test starts the server through TestServer, signs in over HTTP so a user is stored
 * in preferences, then builds the activity. The screens answer asynchronously, so every check on
 * loaded data first polls with TestServer.waitFor until the reply is shown. The server field
 * records the instance so the @After method can stop it after each test.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvemex.customer.activities.ProfileActivity;
import com.welvemex.customer.activities.SupportActivity;
import com.welvemex.customer.activities.TermConditionActivity;
import com.welvemex.customer.modelVO.UserVO;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.TitleMessageDialogFragment;
import stub.billing.BillingServer;

/**
 * Profile, support and terms against the billing server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSupportTermsTest {

    /**
     * Set only by tests that start a server. It stays null when a test fails before starting one,
     * which is why stopServer checks it.
     */
    private BillingServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }


    /**
     * Throws ClassCastException if the view is not a TextView, so only pass ids of text views.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The sign-in comes before the activity is built, so the user is already stored when the
     * screen loads. The method returns only after profileResponse is non-null, meaning the first
     * profile reply has arrived.
     */
    private ProfileActivity signedInProfile() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestServer.waitFor(() -> profile.profileResponse != null);
        return profile;
    }

    @Test
    public void profileEditCancelAndSave() throws Exception {
        ProfileActivity profile = signedInProfile();
        TextView phone = profile.findViewById(R.id.et_profile_phone);
        TextView alt = profile.findViewById(R.id.et_profile_alt_phone);
        TextView email = profile.findViewById(R.id.et_profile_email);
        TextView viber = profile.findViewById(R.id.et_profile_viber);
        View save = profile.findViewById(R.id.btn_profile_save);
        // Before edit is pressed, the loaded values are shown, the fields are read-only and the
        // save button is hidden.
        assertEquals("Aung Aung", text(profile.findViewById(R.id.tv_profile_name)));
        assertEquals("09421000111", text(phone));
        assertEquals("aungaung@mail.example", text(email));
        assertFalse(phone.isEnabled());
        assertEquals(View.GONE, save.getVisibility());

        // edit opens the four fields; cancel restores the loaded values and leaves edit mode
        profile.findViewById(R.id.btn_profile_edit).performClick();
        assertTrue(phone.isEnabled() && alt.isEnabled() && email.isEnabled() && viber.isEnabled());
        // The field is changed and then cancelled, which proves cancel puts back the loaded
        // "09421000111" rather than keeping the typed text.
        phone.setText("09999999999");
        profile.findViewById(R.id.btn_profile_cancel).performClick();
        assertEquals("09421000111", text(phone));
        assertFalse(phone.isEnabled());

        // save sends the four fields, is disabled while sending, and the reloaded values show
        profile.findViewById(R.id.btn_profile_edit).performClick();
        phone.setText("09421000999");
        alt.setText("09421000998");
        email.setText("aung.new@mail.example");
        viber.setText("09421000997");
        save.performClick();
        // Save is disabled as soon as it is clicked, before any reply, which guards against a
        // second send.
        assertFalse(save.isEnabled());
        // The phone field is cleared after sending. The wait below looks for "09421000999" again,
        // so it passes only if the value comes back from the reloaded profile and not from the
        // edit.
        phone.setText("");
        // Both conditions are awaited together because the text and the re-enabled button are only
        // guaranteed after the reply has been handled.
        TestServer.waitFor(() -> text(phone).equals("09421000999") && save.isEnabled());
        assertEquals("09421000998", text(alt));
        assertEquals("aung.new@mail.example", text(email));
        assertEquals("09421000997", text(viber));
        assertFalse(phone.isEnabled());
    }

    @Test
    public void profileFailureShowsTheServersMessageAndInvalidSessionItsDialog() throws Exception {
        ProfileActivity profile = signedInProfile();
        profile.findViewById(R.id.btn_profile_edit).performClick();
        ((TextView) profile.findViewById(R.id.et_profile_email)).setText("not-an-address");
        profile.findViewById(R.id.btn_profile_save).performClick();
        TestServer.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("error") != null);
        // TitleMessageDialogFragment.message is static, so it holds the text of the last such
        // dialog shown.
        assertEquals("Email is not valid.", TitleMessageDialogFragment.message);
        // After a failed save, the button is enabled again so the user can retry.
        assertTrue(profile.findViewById(R.id.btn_profile_save).isEnabled());

        // The stored user is rewritten with a session id the server does not accept. commit()
        // writes synchronously, so the next activity reads the changed value.
        UserVO user = new Gson().fromJson(RuntimeEnvironment.getApplication()
                .getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE).getString("user", ""), UserVO.class);
        user.setSessionId("expired-session");
        RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE)
                .edit().putString("user", new Gson().toJson(user)).commit();
        // A fresh activity is needed because its load request carries the expired session. The
        // answer is a plain Dialog, found through ShadowDialog, and not the "error" fragment.
        Robolectric.buildActivity(ProfileActivity.class).setup();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please log in again.",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void supportDialsATappedNumberAndMailsTheAddress() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        RecyclerView phones = support.findViewById(R.id.rv_support_phone);
        // Waits until three support numbers are bound as rows.
        TestServer.waitFor(() -> phones.getChildCount() == 3);
        assertEquals("No. 99, Kabar Aye Pagoda Road, Bahan Township, Yangon", text(support.findViewById(R.id.tv_support_address)));

        // Tapping the second row dials that row's number, here 09777000222, using ACTION_DIAL and
        // a tel: URI.
        phones.getChildAt(1).performClick();
        Intent dial = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09777000222", dial.getDataString());

        View email = support.findViewById(R.id.tv_support_email);
        email.performClick();
        Intent mail = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@welvemex.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // no mail app installed
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        email.performClick();
        // A null result means nothing was started; the screen showed the toast instead.
        assertNull(shadowOf(support).getNextStartedActivity());
        assertEquals("There are no email client installed on your device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsShowTheHtml() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        TermConditionActivity terms = Robolectric.buildActivity(TermConditionActivity.class).setup().get();
        TextView shown = terms.findViewById(R.id.tv_terms);
        // Waits until the terms reply has filled the view.
        TestServer.waitFor(() -> shown.getText().length() > 0);
        assertTrue(text(shown).startsWith("Terms and Conditions"));
        // No "<" remains, which shows the HTML was rendered to styled text rather than shown raw.
        assertFalse(text(shown).contains("<"));
    }
}
