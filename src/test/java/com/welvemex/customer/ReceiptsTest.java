/*
 * Robolectric tests for the receipt list and receipt detail screens against a local billing server
 * started and signed into through TestServer. The list test reads the adapter's items for order
 * and filtering, and the laid-out rows for formatting. It then taps a row and checks the intent
 * and the static ReceiptDetailActivity.receiptVO. The detail tests seed that static receipt with
 * saveData before building the activity, and they wait for the server reply. Failure cases check
 * the "error" fragment message and the session-expired dialog. @After stops the server.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvemex.customer.activities.ReceiptActivity;
import com.welvemex.customer.activities.ReceiptDetailActivity;
import com.welvemex.customer.modelVO.ReceiptVO;
import com.welvemex.customer.modelVO.UserVO;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dialogs.TitleMessageDialogFragment;
import stub.billing.BillingServer;

/**
 * Receipts and receipt detail against the billing server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {

    /**
     * Null unless the test started a server; stopServer skips it in that case.
     */
    private BillingServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }


    /**
     * Collects invoice numbers in the adapter's current order, so filtering and sorting can be
     * compared as lists. Every item is cast to ReceiptVO.
     */
    private static List<String> shown(ReceiptActivity screen) {
        List<String> numbers = new ArrayList<>();
        for (Object receipt : screen.adapter().items) {
            numbers.add(((ReceiptVO) receipt).getInvnumber());
        }
        return numbers;
    }

    @Test
    public void receiptsListSearchSortAndOpenTheDetail() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        ReceiptActivity screen = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_receipt);
        // Waits for three items in the adapter and at least one laid-out row, since the row checks
        // below need child views.
        TestServer.waitFor(() -> screen.adapter().getItemCount() == 3 && list.getChildCount() > 0);

        // newest payment first; each row: invoice number, paid label and date, service number, amount
        assertEquals(List.of("INV-2026-0131", "INV-2026-0102", "INV-2026-0101"), shown(screen));
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.tv_record_no);
        assertEquals("INV-2026-0131", first.getText().toString());
        assertEquals("Paid : 2026-06-14", ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("WX-10021", ((TextView) list.getChildAt(0).findViewById(R.id.tv_service_no)).getText().toString());
        assertEquals("37,000 MMK", ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());

        // search: invoice number, then service number (any case), then paid date; empty restores all
        TextView search = screen.findViewById(R.id.et_receipt_search);
        // Filtering happens on the text change itself: each assertion follows setText with no
        // wait. "0102" matches one invoice number, "wx-10021" matches the service number of two
        // receipts despite the case, and "2026-05-1" matches the paid dates of 0102 and 0101.
        search.setText("0102");
        assertEquals(List.of("INV-2026-0102"), shown(screen));
        search.setText("wx-10021");
        assertEquals(List.of("INV-2026-0131", "INV-2026-0101"), shown(screen));
        search.setText("2026-05-1");
        assertEquals(List.of("INV-2026-0102", "INV-2026-0101"), shown(screen));
        search.setText("");
        assertEquals(3, screen.adapter().getItemCount());

        // sort: ascending invoice numbers with the ascending icon, then descending with the filter icon
        ImageView sort = screen.findViewById(R.id.iv_receipt_sort);
        // Each click flips the order. The first click gives ascending 0101, 0102, 0131 with the
        // ascending icon; the second gives descending again with the filter icon.
        sort.performClick();
        assertEquals(List.of("INV-2026-0101", "INV-2026-0102", "INV-2026-0131"), shown(screen));
        assertEquals(R.drawable.ic_vector__accending, shadowOf(sort.getDrawable()).getCreatedFromResId());
        sort.performClick();
        assertEquals(List.of("INV-2026-0131", "INV-2026-0102", "INV-2026-0101"), shown(screen));
        assertEquals(R.drawable.ic_invoice_filter, shadowOf(sort.getDrawable()).getCreatedFromResId());

        // a tap opens the tapped receipt's detail
        ShadowLooper.idleMainLooper();
        list.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReceiptDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped receipt is handed over through a static field, not the intent, so the check
        // reads ReceiptDetailActivity.receiptVO.
        assertEquals("INV-2026-0102", ReceiptDetailActivity.receiptVO.getInvnumber());
    }

    @Test
    public void receiptDetailShowsTheInvoiceDatesAmountsAndCharges() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        ReceiptVO receipt = new ReceiptVO();
        receipt.setInvnumber("INV-2026-0131");
        // Only the invoice number is set. All dates, amounts and charges asserted below must come
        // from the server's detail reply.
        ReceiptDetailActivity.saveData(receipt);
        ReceiptDetailActivity detail = Robolectric.buildActivity(ReceiptDetailActivity.class).setup().get();
        RecyclerView charges = detail.findViewById(R.id.rv_receipt_charges);
        // Two charge rows are expected. The second, index 1, is the late fee.
        TestServer.waitFor(() -> charges.getChildCount() == 2);

        assertEquals("Invoice No: INV-2026-0131", text(detail, R.id.tv_receipt_invoice));
        assertEquals("Issue Date: 2026-06-01", text(detail, R.id.tv_receipt_issue_date));
        assertEquals("Due Date: 2026-06-15", text(detail, R.id.tv_receipt_due_date));
        assertEquals("Paid Date: 2026-06-14", text(detail, R.id.tv_receipt_paid_date));
        assertEquals("Paid", text(detail, R.id.tv_receipt_status));
        assertEquals("Total: 37,000 MMK", text(detail, R.id.tv_receipt_total));
        assertEquals("Late fee", ((TextView) charges.getChildAt(1).findViewById(R.id.tv_description)).getText().toString());
        assertEquals("2,000 MMK", ((TextView) charges.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void aFailureShowsItsMessageAndAnInvalidSessionItsDialog() throws Exception {
        server = TestServer.start();
        // The returned user is kept so its session can be altered later without reading
        // preferences.
        UserVO user = TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        // another customer's invoice: the server answers "1000" with its message
        ReceiptVO receipt = new ReceiptVO();
        receipt.setInvnumber("INV-2026-0201");
        ReceiptDetailActivity.saveData(receipt);
        ReceiptDetailActivity detail = Robolectric.buildActivity(ReceiptDetailActivity.class).setup().get();
        TestServer.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("error") != null);
        // The invoice belongs to another customer, so the server's "not found" message reaches the
        // error dialog.
        assertEquals("Invoice INV-2026-0201 not found.", TitleMessageDialogFragment.message);

        user.setSessionId("expired-session");
        RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE)
                .edit().putString("user", new Gson().toJson(user)).commit();
        // The list screen, like the profile screen, answers an expired session with a dialog
        // showing the session message.
        Robolectric.buildActivity(ReceiptActivity.class).setup();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please log in again.",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
    }

    /**
     * Casts the view with the given id to TextView and returns its text as a String.
     */
    private static String text(ReceiptDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
