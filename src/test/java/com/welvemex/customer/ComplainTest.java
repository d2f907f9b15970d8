/*
 * Runs the complaint screens against the test server after a real sign-in, reading what the client
 * sent from the ticket client's logged request bodies and what the server kept from its data file.
 * Every test starts with signedInHome: it starts the server, signs in, waits for MainActivity to
 * fill TicketUrlHolder.ticketUrl and only then attaches the log handler, so the logged lines come
 * from requests made later. The helpers history, row and form open a screen and wait until the
 * server's reply is shown before returning. @After removes the handler and stops the server.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvemex.customer.activities.ComplainActivity;
import com.welvemex.customer.activities.ComplainHistoryActivity;
import com.welvemex.customer.activities.MainActivity;
import com.welvemex.customer.modelVO.ComplainVO;
import com.welvemex.customer.modelVO.UserVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.billing.TicketUrlHolder;
import app.binding.ComplainItemBinding;
import app.binding.FormBinding;
import app.dialogs.TitleMessageDialogFragment;
import app.ui.adapters.RowViewHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.billing.BillingServer;

/**
 * Complaint history and the complaint form against the billing server replacement: the list, pull
 * to refresh, a new and an edited ticket with a photo, the picker's results, failures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplainTest {

    /**
     * Set by signedInHome; stopServer checks it for null because a test can fail before the server
     * starts.
     */
    private BillingServer server;

    /**
     * The signed-in user, kept so tests can reuse its customer and session ids or write a changed
     * copy back to preferences.
     */
    private UserVO user;

    // request bodies the ticket client logs (HttpLoggingInterceptor, BODY)
    private final TestServer.LogLines logHandler = new TestServer.LogLines();

    @After
    public void stopServer() {
        // Logger.getLogger returns the same shared logger for a name, so the handler is removed
        // each time to keep one test's lines out of another's.
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(logHandler);
        if (server != null) {
            server.stop();
        }
    }


    /** Signs in and loads home, which stores the ticket base URL. */
    private void signedInHome() throws Exception {
        server = TestServer.start();
        user = TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        // Cleared first, so the wait below ends only once this MainActivity has stored a new URL.
        TicketUrlHolder.ticketUrl = "";
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> !TicketUrlHolder.ticketUrl.isEmpty());
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(logHandler);
    }

    private JsonObject sentTicket() {
        for (String line : logHandler.lines) {
            // Lines are searched in logged order, so the first JSON body with a description field
            // is returned; a test that sent two tickets would get the earlier one.
            if (line.startsWith("{") && line.contains("\"description\"")) {
                return JsonParser.parseString(line).getAsJsonObject();
            }
        }
        throw new AssertionError("no ticket request logged");
    }

    private JsonObject storedTicket(String ticketId) throws Exception {
        // The server's data file path is read from its dataFile field, and its tickets array is
        // searched by ticketId; null means the server holds no such ticket.
        Path data = ReflectionHelpers.getField(server, "dataFile");
        for (JsonElement t : JsonParser.parseString(Files.readString(data)).getAsJsonObject().getAsJsonArray("tickets")) {
            if (ticketId.equals(t.getAsJsonObject().get("ticketId").getAsString())) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private ComplainHistoryActivity history(int rows) throws Exception {
        ComplainHistoryActivity history = Robolectric.buildActivity(ComplainHistoryActivity.class).setup().get();
        // Waits for the given row count, then expects the shimmer hidden, so the rows come from a
        // finished load.
        TestServer.waitFor(() -> history.adapter.getItemCount() == rows);
        assertEquals(View.GONE, history.shimmerLayout.getVisibility());
        return history;
    }

    private static ComplainItemBinding row(ComplainHistoryActivity history, int position) {
        RecyclerView list = history.findViewById(R.id.rv_complain_history);
        // RecyclerView creates row holders only in layout, so the list is measured and laid out at
        // a fixed 1080 by 4000 before asking for a position's holder; a row outside that area
        // would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (ComplainItemBinding) ((RowViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private ComplainActivity form(ComplainVO complain) throws Exception {
        // The ticket to edit travels through the static ComplainActivity.complain; null opens a
        // form for a new ticket, which is sent with ticketId "null".
        ComplainActivity.complain = complain;
        ComplainActivity form = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        // Waiting for the second spinner's adapter lets its choices arrive before a test selects
        // or saves.
        TestServer.waitFor(() -> form.getBinding().secondSpinner.getAdapter() != null);
        return form;
    }

    /** A picked image: a small PNG that the content resolver serves at the returned Uri. */
    private static Intent picked(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/1");
        // The shadow resolver serves the PNG bytes at this Uri; the supplier builds a fresh stream
        // on each open, so the form can read it more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(uri);
    }

    private static boolean isJpeg(byte[] bytes) {
        // A JPEG begins with 0xFF 0xD8 and the PNG from picked does not, so a match shows the form
        // re-encoded the photo.
        return bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
    }

    @Test
    public void historyShowsTicketsRefreshReloadsAndOpensTheForm() throws Exception {
        signedInHome();
        ComplainHistoryActivity history = history(2);
        ComplainItemBinding first = row(history, 0);
        assertEquals("TKT-2026-0002", first.ticketNumberText.getText().toString());
        assertEquals("2026-07-29", first.dateText.getText().toString());
        assertTrue(first.activePlanText.getText().toString().startsWith("WX-10023 - "));
        assertEquals("No Internet", first.categoryText.getText().toString());
        assertEquals("No connection since this morning; the LOS light is red.", first.messageText.getText().toString());
        assertEquals("In Progress", first.statusText.getText().toString());
        assertEquals("A technician visits on 30 July.", first.answerText.getText().toString());

        // a ticket saved elsewhere shows after a pull to refresh
        JsonObject body = new JsonObject();
        // A ticket is posted straight to the server with a separate OkHttpClient, bypassing the
        // app; the literal ticketId "null" is what the form also sends for a new ticket.
        body.addProperty("ticketId", "null");
        body.addProperty("customerId", user.getCustomerId());
        body.addProperty("sessionId", user.getSessionId());
        body.addProperty("planId", "1");
        body.addProperty("categoryId", "5");
        body.addProperty("description", "The router restarts by itself.");
        new OkHttpClient().newCall(new Request.Builder().url(server.ticketBaseUrl() + "ticket/createOrUpdate.json")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build()).execute().close();
        // The refresh listener is read from SwipeRefreshLayout's mListener field and called
        // directly, as a pull gesture would.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(history.refreshLayout, "mListener");
        refresh.onRefresh();
        TestServer.waitFor(() -> history.adapter.getItemCount() == 3);
        // The ticket posted last is expected at position 0, so the list shows the newest first.
        assertEquals("The router restarts by itself.", row(history, 0).messageText.getText().toString());

        // the new complaint control opens an empty form
        ComplainActivity.complain = new ComplainVO();
        // complain was set to a non-null ticket first, so the assertNull below shows the new
        // complaint control cleared it before starting the form.
        history.findViewById(R.id.btn_new_complain).performClick();
        assertEquals(ComplainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertNull(ComplainActivity.complain);

        // a tap on a ticket opens it for editing
        row(history, 1).root.performClick();
        assertEquals(ComplainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // After the refresh, row 1 holds the ticket with id 2, and tapping it puts that ticket
        // into ComplainActivity.complain.
        assertEquals("2", ComplainActivity.complain.getTicketId());
    }

    @Test
    public void newComplaintNeedsADescriptionAndSendsPlanCategoryTextAndPhoto() throws Exception {
        signedInHome();
        // The history is kept through its controller and paused and stopped, so it can be brought
        // back later to check that it reloads on return.
        ActivityController<ComplainHistoryActivity> historyScreen = Robolectric.buildActivity(ComplainHistoryActivity.class).setup();
        TestServer.waitFor(() -> historyScreen.get().adapter.getItemCount() == 2);
        historyScreen.pause().stop();
        ComplainActivity form = form(null);
        FormBinding binding = form.getBinding();
        assertEquals(6, binding.firstSpinner.getAdapter().getCount());
        assertEquals(5, binding.secondSpinner.getAdapter().getCount());

        binding.saveButton.performClick();
        // An empty description sets "Required" on the input and leaves the save control enabled.
        assertEquals("Required", binding.firstInput.getError().toString());
        assertTrue(binding.saveButton.isEnabled());

        binding.firstSpinner.setSelection(2);
        binding.secondSpinner.setSelection(3);
        // Idling the main looper lets the two spinner selections take effect before the picker
        // opens.
        ShadowLooper.idleMainLooper();
        binding.secondIcon.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        // The gallery result is delivered through the shadow, as the picker activity would return
        // it.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, picked(form));
        assertEquals(View.VISIBLE, binding.imageLayout.getVisibility());
        binding.firstInput.setText("Slow every evening since Monday.");
        binding.saveButton.performClick();
        // The save control is disabled as soon as the valid form is sent, and the form finishes
        // after the server answers, with the saved toast.
        assertFalse(binding.saveButton.isEnabled());
        TestServer.waitFor(form::isFinishing);
        assertEquals("Your complaint was saved.", ShadowToast.getTextOfLatestToast());

        JsonObject sent = sentTicket();
        assertEquals("null", sent.get("ticketId").getAsString());
        // The sent ids differ from the spinner positions: position 2 sends planId 3, and position
        // 3 sends categoryId 4 with its name, so ids come from the selected entries.
        assertEquals("3", sent.get("planId").getAsString());
        assertEquals("WX-10023", sent.get("serviceId").getAsString());
        assertEquals("4", sent.get("categoryId").getAsString());
        assertEquals("Relocation", sent.get("categoryName").getAsString());
        // The photo goes out as Base64 JPEG; the server keeps it as a file beside its data file,
        // named in the stored attachment field of the new ticket 4.
        assertTrue(isJpeg(Base64.decode(sent.get("attachment").getAsString(), Base64.DEFAULT)));
        Path data = ReflectionHelpers.getField(server, "dataFile");
        assertTrue(isJpeg(Files.readAllBytes(data.resolveSibling(storedTicket("4").get("attachment").getAsString()))));

        // back in the history, which reloads
        historyScreen.restart().resume();
        TestServer.waitFor(() -> historyScreen.get().adapter.getItemCount() == 3);
        ComplainItemBinding first = row(historyScreen.get(), 0);
        assertEquals("Slow every evening since Monday.", first.messageText.getText().toString());
        assertEquals("Relocation", first.categoryText.getText().toString());
        assertTrue(first.activePlanText.getText().toString().startsWith("WX-10023 - "));
    }

    @Test
    public void editedComplaintSendsItsTicketAndServiceId() throws Exception {
        signedInHome();
        // The first shown ticket is passed in, so the form opens titled for editing and filled
        // with that ticket's text.
        ComplainVO ticket = history(2).complains.get(0);
        ComplainActivity form = form(ticket);
        FormBinding binding = form.getBinding();
        assertEquals("Edit complaint", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ticket.getComplainMessage(), binding.firstInput.getText().toString());
        ShadowLooper.idleMainLooper();
        // After idling, the form's selected category is the ticket's own.
        assertEquals("No Internet", form.selectedCategory.getCategoryName());

        binding.firstInput.setText("Still no connection.");
        binding.saveButton.performClick();
        TestServer.waitFor(form::isFinishing);

        JsonObject sent = sentTicket();
        assertEquals("2", sent.get("ticketId").getAsString());
        assertEquals("WX-10023", sent.get("serviceId").getAsString());
        // No photo was picked, so the attachment goes out empty; the edit changes ticket 2 on the
        // server and creates no ticket 4.
        assertEquals("", sent.get("attachment").getAsString());
        assertEquals("Still no connection.", storedTicket("2").get("complainMessage").getAsString());
        assertNull(storedTicket("4"));
    }

    @Test
    public void pickerIntentsCancelErrorAndRemove() throws Exception {
        signedInHome();
        ComplainActivity form = form(null);
        FormBinding binding = form.getBinding();

        binding.firstIcon.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries crop on, a max_size of 1048576 and 1080 by 1080 size limits as
        // extras.
        assertTrue(camera.intent.getBooleanExtra("extra.crop", false));
        assertEquals(1048576L, camera.intent.getLongExtra("extra.max_size", 0));
        assertEquals(1080, camera.intent.getIntExtra("extra.max_width", 0));
        assertEquals(1080, camera.intent.getIntExtra("extra.max_height", 0));
        // A cancelled camera result shows the "Task Cancelled" toast.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast());

        binding.secondIcon.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        assertFalse(gallery.intent.getBooleanExtra("extra.crop", true));
        assertEquals(1080, gallery.intent.getIntExtra("extra.max_width", 0));
        // Result code 64 is neither OK nor CANCELED; the form shows the extra.error text and keeps
        // the image area hidden.
        shadowOf(form).receiveResult(gallery.intent, 64, new Intent().putExtra("extra.error", "No app can pick images"));
        assertEquals("No app can pick images", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.imageLayout.getVisibility());

        binding.secondIcon.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(form));
        assertEquals(View.VISIBLE, binding.imageLayout.getVisibility());
        assertFalse(form.encodedImage.isEmpty());
        // The third icon removes the picked image, hiding the area and emptying encodedImage.
        binding.thirdIcon.performClick();
        assertEquals(View.GONE, binding.imageLayout.getVisibility());
        assertEquals("", form.encodedImage);
    }

    @Test
    public void failureShowsTheServersMessageAndInvalidSessionItsDialog() throws Exception {
        signedInHome();
        ComplainVO gone = new ComplainVO();
        gone.setTicketId("99");
        gone.setServiceId("WX-10021");
        // Ticket 99 is not on the server, so the reply's message is expected in an error dialog
        // tagged "error", with save enabled again and the form left open.
        ComplainActivity form = form(gone);
        form.getBinding().firstInput.setText("Anything");
        form.getBinding().saveButton.performClick();
        TestServer.waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("error") != null);
        TitleMessageDialogFragment dialog = (TitleMessageDialogFragment) form.getSupportFragmentManager().findFragmentByTag("error");
        assertEquals("Ticket 99 not found.", dialog.binding.descText.getText().toString());
        assertTrue(form.getBinding().saveButton.isEnabled());
        assertFalse(form.isFinishing());

        // A changed session id written as the user JSON into the app's preferences, with a
        // synchronous commit, makes the next history load show the invalid session dialog with the
        // server's message.
        user.setSessionId("expired-session");
        RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE)
                .edit().putString("user", new Gson().toJson(user)).commit();
        Robolectric.buildActivity(ComplainHistoryActivity.class).setup();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your session has expired. Please log in again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
    }
}
